/*
 * Hands a List and a BfActiveSubscriptionActivity to one of two processMessages helpers when run()
 * is called. Code 0 picks the first helper and any other code picks the second.
 */
package com.velvaro.einsanya.jackson.methods;

import java.util.List;

public final class ListActivityRunnable implements Runnable {
    public final int classId;
    public final BfActiveSubscriptionActivity activity;
    /**
     * A raw List with no element type. The reference is stored as given, so changes made to the
     * list before run() are what the helper sees.
     */
    public final List list;

    public ListActivityRunnable(List list, BfActiveSubscriptionActivity bfActiveSubscriptionActivity, int i) {
        this.classId = i;
        this.list = list;
        this.activity = bfActiveSubscriptionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfActiveSubscriptionActivity bfActiveSubscriptionActivity = this.activity;
        List list = this.list;
        switch (i) {
            case 0:
                BfActiveSubscriptionActivity$branchEnd$1.processMessages(list, bfActiveSubscriptionActivity);
                return;
            default:
                BfActiveSubscriptionActivity$getGiphyImagePagedData$1.processMessages(list, bfActiveSubscriptionActivity);
                return;
        }
    }
}
