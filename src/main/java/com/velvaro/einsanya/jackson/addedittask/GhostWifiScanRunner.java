/*
 * Defers one of seven actions on BfGhostWifiScannerImplActivity until the Runnable runs. The
 * integer mode given at construction picks the action inside run, and the activity is the only
 * argument passed to it.
 */
package com.velvaro.einsanya.jackson.addedittask;

public final class GhostWifiScanRunner implements Runnable {
    public final BfGhostWifiScannerImplActivity activity;
    public final int mode;

    public GhostWifiScanRunner(BfGhostWifiScannerImplActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 to 5 each map to a fixed action. Because the switch reads a final field, one
        // instance performs the same action every time it runs.
        switch (this.mode) {
            case 0:
                BfGhostWifiScannerImplActivity$iNumEntries$1.hideAllVideoViews(this.activity);
                return;
            case 1:
                BfGhostWifiScannerImplActivity$iNumEntries$1.showRemoteVideoViews(this.activity);
                return;
            case 2:
                BfGhostWifiScannerImplActivity$iNumEntries$1.hideRemoteVideoViews(this.activity);
                return;
            case 3:
                BfGhostWifiScannerImplActivity$iNumEntries$1.restoreRemoteVideoViews(this.activity);
                return;
            case 4:
                BfGhostWifiScannerImplActivity$iNumEntries$1.handleUserOffline(this.activity);
                return;
            case 5:
                BfGhostWifiScannerImplActivity$iNumEntries$1.handleUserJoined(this.activity);
                return;
            // Any mode outside 0 to 5 leads to leaveOnConnectionFailure.
            default:
                BfGhostWifiScannerImplActivity$iNumEntries$1.leaveOnConnectionFailure(this.activity);
                return;
        }
    }
}
