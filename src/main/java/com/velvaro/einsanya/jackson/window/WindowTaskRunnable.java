/*
 * A Runnable that stores an activity and a classId and, when run, passes the activity to one of
 * three static handlers chosen by classId, so one class serves as several distinct posted tasks.
 */
package com.velvaro.einsanya.jackson.window;

public final class WindowTaskRunnable implements Runnable {
    public final int classId;
    public final BfGroupMemberJoinedUpdateActivity activity;

    public WindowTaskRunnable(BfGroupMemberJoinedUpdateActivity bfGroupMemberJoinedUpdateActivity, int i) {
        this.classId = i;
        this.activity = bfGroupMemberJoinedUpdateActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfGroupMemberJoinedUpdateActivity bfGroupMemberJoinedUpdateActivity = this.activity;
        switch (i) {
            case 0:
                BfGroupMemberJoinedUpdateActivity$iNumEntries$1.handleFirstRemoteVideoFrame(bfGroupMemberJoinedUpdateActivity);
                return;
            case 1:
                BfGroupMemberJoinedUpdateActivity$iNumEntries$1.handleUserOffline(bfGroupMemberJoinedUpdateActivity);
                return;
            // Every classId other than 0 and 1, negatives included, lands here and calls
            // invokeMessageReceived.
            default:
                BfGroupMemberJoinedUpdateActivity$retainBackBufferFromKeyframe$1.invokeMessageReceived(bfGroupMemberJoinedUpdateActivity);
                return;
        }
    }
}
