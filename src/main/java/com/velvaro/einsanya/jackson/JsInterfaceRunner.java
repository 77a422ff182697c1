/*
 * Wraps one of three static JSInterface helpers in a Runnable so the call can be posted and run
 * later. The mode chooses the helper when run is called, and the target is passed to it unchanged.
 */
package com.velvaro.einsanya.jackson;

public final class JsInterfaceRunner implements Runnable {
    public final BfDisplayCurrencySelectionDialogActivity.JSInterface target;
    public final int mode;

    public JsInterfaceRunner(BfDisplayCurrencySelectionDialogActivity.JSInterface target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BfDisplayCurrencySelectionDialogActivity.JSInterface.runRecharge(this.target);
                return;
            case 1:
                BfDisplayCurrencySelectionDialogActivity.JSInterface.runNewTppClose(this.target);
                return;
            // Modes other than 0 and 1 run runClickRecharge.
            default:
                BfDisplayCurrencySelectionDialogActivity.JSInterface.runClickRecharge(this.target);
                return;
        }
    }
}
