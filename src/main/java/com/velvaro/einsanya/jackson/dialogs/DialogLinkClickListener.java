/*
 * Sends a click to one of two BfGetLinkStatementActivity handlers and forwards both the activity
 * and the clicked view. The mode is fixed at construction.
 */
package com.velvaro.einsanya.jackson.dialogs;

public final class DialogLinkClickListener implements android.view.View.OnClickListener {
    public final BfGetLinkStatementActivity activity;
    public final int mode;

    public DialogLinkClickListener(BfGetLinkStatementActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.mode) {
            case 0:
                BfGetLinkStatementActivity.onPrimaryClick(activity, v);
                return;
            // Mode 0 runs onPrimaryClick, and every other mode runs onSearchClick.
            default:
                BfGetLinkStatementActivity.onSearchClick(activity, v);
                return;
        }
    }
}
