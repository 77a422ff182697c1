/*
 * Wraps a BfActiveSubscriptionActivity and an integer code so that one of three static helpers
 * runs on that activity when run() is called.
 */
package com.velvaro.einsanya.jackson.methods;

public final class ActivityRunnable implements Runnable {
    public final int classId;
    public final BfActiveSubscriptionActivity activity;

    public ActivityRunnable(BfActiveSubscriptionActivity bfActiveSubscriptionActivity, int i) {
        this.classId = i;
        this.activity = bfActiveSubscriptionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfActiveSubscriptionActivity bfActiveSubscriptionActivity = this.activity;
        // Codes 0 and 1 each call their own helper. Any other value, 2 included, falls to
        // hideFooterAndScrollToTop.
        switch (i) {
            case 0:
                BfActiveSubscriptionActivity$branchEnd$1.replaceAndScrollToTop(bfActiveSubscriptionActivity);
                return;
            case 1:
                BfActiveSubscriptionActivity$getGiphyImagePagedData$1.replaceAdapterItems(bfActiveSubscriptionActivity);
                return;
            default:
                BfActiveSubscriptionActivity$isSpecialNorthAmericanChar$11.hideFooterAndScrollToTop(bfActiveSubscriptionActivity);
                return;
        }
    }
}
