/*
 * Packs one of three JSInterface handlers into a Runnable, so the call happens whenever the
 * Runnable runs. The mode is set once in the constructor and selects which handler receives the
 * target.
 */
package com.velvaro.einsanya.jackson;

public final class NotificationJsRunner implements Runnable {
    public final BfNotificationUtilsActivity.JSInterface target;
    public final int mode;

    public NotificationJsRunner(BfNotificationUtilsActivity.JSInterface target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfNotificationUtilsActivity.JSInterface.handleJsCallback(this.target);
                return;
            case 1:
                BfNotificationUtilsActivity.JSInterface.handleJsRequest(this.target);
                return;
            // Modes other than 0 and 1 run handleJsResult.
            default:
                BfNotificationUtilsActivity.JSInterface.handleJsResult(this.target);
                return;
        }
    }
}
