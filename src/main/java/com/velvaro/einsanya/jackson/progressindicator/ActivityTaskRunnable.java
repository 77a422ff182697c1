/*
 * Runs one of three static BfOnTouchActivity helpers on the stored activity when run() is called,
 * selected by the integer code given at construction.
 */
package com.velvaro.einsanya.jackson.progressindicator;

public final class ActivityTaskRunnable implements Runnable {
    public final int classId;
    public final BfOnTouchActivity activity;

    public ActivityTaskRunnable(BfOnTouchActivity bfOnTouchActivity, int i) {
        this.classId = i;
        this.activity = bfOnTouchActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfOnTouchActivity bfOnTouchActivity = this.activity;
        // Codes 0 and 1 call two different methods of the same helper class. Code 2 and any other
        // value go to runActivityUpdate.
        switch (i) {
            case 0:
                BfOnTouchActivity$iNumEntries$1.notifyUserOffline(bfOnTouchActivity);
                return;
            case 1:
                BfOnTouchActivity$iNumEntries$1.notifyFirstRemoteVideoFrame(bfOnTouchActivity);
                return;
            default:
                BfOnTouchActivity$retainBackBufferFromKeyframe$1.runActivityUpdate(bfOnTouchActivity);
                return;
        }
    }
}
