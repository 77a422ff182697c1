/*
 * Wraps one of two static calls that both take a BfControlBarPresenter and the activity. No mode
 * is passed in, because the order of the constructor arguments sets it.
 */
package com.velvaro.einsanya.jackson.framedrops;

import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter;

public final class FrameDropPresenterRunner implements Runnable {
    public final BfWrappedStoragePreferenceFragmentActivity activity;
    public final BfControlBarPresenter presenter;
    public final int mode;

    /**
     * Passing the activity first and the presenter second sets mode 1, which runs
     * runSetupPlayQueue4.
     */
    public FrameDropPresenterRunner(BfWrappedStoragePreferenceFragmentActivity activity, BfControlBarPresenter presenter) {
        this.mode = 1;
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Passing the presenter first and the activity second sets mode 0, which runs
     * runFloatRangeClass37.
     */
    public FrameDropPresenterRunner(BfControlBarPresenter presenter, BfWrappedStoragePreferenceFragmentActivity activity) {
        this.mode = 0;
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfWrappedStoragePreferenceFragmentActivity.runFloatRangeClass37(this.presenter, this.activity);
                return;
            default:
                BfWrappedStoragePreferenceFragmentActivity.runSetupPlayQueue4(this.presenter, this.activity);
                return;
        }
    }
}
