/*
 * Defers a speaker-change notification for the activity. It carries an index that is passed
 * unchanged to whichever notify helper the mode selects.
 */
package com.velvaro.einsanya.jackson.framedrops;

public final class FrameDropIndexRunner implements Runnable {
    public final BfWrappedStoragePreferenceFragmentActivity activity;
    public final int mode;
    public final int index;

    public FrameDropIndexRunner(BfWrappedStoragePreferenceFragmentActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfWrappedStoragePreferenceFragmentActivity$iNumEntries$1.notifySpeakerChangedAlt(this.activity, this.index);
                return;
            // Mode 0 uses notifySpeakerChangedAlt, and all other modes use notifySpeakerChanged
            // with the same index.
            default:
                BfWrappedStoragePreferenceFragmentActivity$iNumEntries$1.notifySpeakerChanged(this.activity, this.index);
                return;
        }
    }
}
