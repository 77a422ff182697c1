/*
 * Routes a view click to one of three BfMoneyListActivity handlers and passes both the activity
 * and the clicked view. The mode is fixed at construction and selects the handler.
 */
package com.velvaro.einsanya.jackson;

public final class MoneyListClickListener implements android.view.View.OnClickListener {
    public final BfMoneyListActivity activity;
    public final int mode;

    public MoneyListClickListener(BfMoneyListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (this.mode) {
            case 0:
                BfMoneyListActivity.onPrimaryActionClick(activity, v);
                return;
            case 1:
                BfMoneyListActivity.onSecondaryActionClick(activity, v);
                return;
            // Every mode other than 0 or 1 goes to onDisplayClick.
            default:
                BfMoneyListActivity.onDisplayClick(activity, v);
                return;
        }
    }
}
