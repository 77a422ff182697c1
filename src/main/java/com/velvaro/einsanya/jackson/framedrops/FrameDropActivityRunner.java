/*
 * Bundles one of seven actions on BfWrappedStoragePreferenceFragmentActivity into a Runnable. Six
 * of them are static methods on the activity class, and the fallback is finishActivity on a
 * separate helper class. The mode, fixed in the constructor, decides which one runs, and the
 * activity is the sole argument.
 */
package com.velvaro.einsanya.jackson.framedrops;

public final class FrameDropActivityRunner implements Runnable {
    public final BfWrappedStoragePreferenceFragmentActivity activity;
    public final int mode;

    public FrameDropActivityRunner(BfWrappedStoragePreferenceFragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each call to run repeats the same branch because mode is final.
        switch (this.mode) {
            case 0:
                BfWrappedStoragePreferenceFragmentActivity.runFloatRangeClass38(this.activity);
                return;
            case 1:
                BfWrappedStoragePreferenceFragmentActivity.runFloatRangeClass39(this.activity);
                return;
            case 2:
                BfWrappedStoragePreferenceFragmentActivity.runFloatRangeClass40(this.activity);
                return;
            case 3:
                BfWrappedStoragePreferenceFragmentActivity.runVerticalPositionMinimum7(this.activity);
                return;
            case 4:
                BfWrappedStoragePreferenceFragmentActivity.runEventMsg20(this.activity);
                return;
            case 5:
                BfWrappedStoragePreferenceFragmentActivity.runEventMsg30(this.activity);
                return;
            // Any mode outside 0 to 5 calls finishActivity.
            default:
                BfWrappedStoragePreferenceFragmentActivity$iNumEntries$1.finishActivity(this.activity);
                return;
        }
    }
}
