/*
 * Carries a BfStorySendMode to a BfActiveSubscriptionActivity and applies it through one of two
 * static activity methods when run() is called. No code is passed in. The constructor that is used
 * fixes the code, so the argument order at the call site decides the branch.
 */
package com.velvaro.einsanya.jackson.methods;

import com.velvaro.einsanya.support.BfStorySendMode;

public final class ActivitySendModeRunnable implements Runnable {
    public final int classId;
    public final BfActiveSubscriptionActivity activity;
    public final BfStorySendMode sendMode;

    /**
     * Activity-first order sets code 1, which routes to updateMessageStatus.
     */
    public ActivitySendModeRunnable(BfActiveSubscriptionActivity bfActiveSubscriptionActivity, BfStorySendMode bfStorySendMode) {
        this.classId = 1;
        this.activity = bfActiveSubscriptionActivity;
        this.sendMode = bfStorySendMode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfStorySendMode bfStorySendMode = this.sendMode;
        BfActiveSubscriptionActivity bfActiveSubscriptionActivity = this.activity;
        switch (i) {
            case 0:
                BfActiveSubscriptionActivity.applyIncomingMessage(bfActiveSubscriptionActivity, bfStorySendMode);
                return;
            default:
                BfActiveSubscriptionActivity.updateMessageStatus(bfActiveSubscriptionActivity, bfStorySendMode);
                return;
        }
    }

    /**
     * Send-mode-first order sets code 0, which routes to applyIncomingMessage.
     */
    public ActivitySendModeRunnable(BfStorySendMode bfStorySendMode, BfActiveSubscriptionActivity bfActiveSubscriptionActivity) {
        this.classId = 0;
        this.sendMode = bfStorySendMode;
        this.activity = bfActiveSubscriptionActivity;
    }
}
