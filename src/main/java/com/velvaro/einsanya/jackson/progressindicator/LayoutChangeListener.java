/*
 * Forwards a view's layout-change event, with its new and old bounds, to one of two activity
 * subclasses through static methods chosen by the constructor's code. The activity is stored as
 * its common base type and cast only when the event arrives, so code 0 needs a BfOnTouchActivity
 * and any other code needs a BfGroupMemberJoinedUpdateActivity.
 */
package com.velvaro.einsanya.jackson.progressindicator;

import android.view.View;

import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity;
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int classId;
    public final BfTranslatedComponentsActivity activity;

    public LayoutChangeListener(BfTranslatedComponentsActivity bfTranslatedComponentsActivity, int i) {
        this.classId = i;
        this.activity = bfTranslatedComponentsActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = this.classId;
        BfTranslatedComponentsActivity bfTranslatedComponentsActivity = this.activity;
        // Both branches pass all nine event values through unchanged and in the same order, new
        // bounds first and old bounds second.
        switch (i) {
            case 0:
                BfOnTouchActivity.onLayoutChange((BfOnTouchActivity) bfTranslatedComponentsActivity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                BfGroupMemberJoinedUpdateActivity.forwardPeekEvent((BfGroupMemberJoinedUpdateActivity) bfTranslatedComponentsActivity, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
