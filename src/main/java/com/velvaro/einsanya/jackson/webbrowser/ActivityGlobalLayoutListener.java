/*
 * Calls a static method on one of two activity subclasses each time the observed view tree
 * finishes a global layout pass, chosen by the constructor's code.
 */
package com.velvaro.einsanya.jackson.webbrowser;

import android.view.ViewTreeObserver;

import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity;

public final class ActivityGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final BfTranslatedComponentsActivity activity;

    public ActivityGlobalLayoutListener(BfTranslatedComponentsActivity bfTranslatedComponentsActivity, int i) {
        this.classId = i;
        this.activity = bfTranslatedComponentsActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.classId;
        BfTranslatedComponentsActivity bfTranslatedComponentsActivity = this.activity;
        // The activity is cast here, not at construction. Code 0 needs a BfEmojiMetricsActivity
        // and any other code a BfEvictionCallbackActivity, or the layout pass throws
        // ClassCastException.
        switch (i) {
            case 0:
                BfEmojiMetricsActivity.onTabsLaidOut((BfEmojiMetricsActivity) bfTranslatedComponentsActivity);
                return;
            default:
                BfEvictionCallbackActivity.disableTabLongClick((BfEvictionCallbackActivity) bfTranslatedComponentsActivity);
                return;
        }
    }
}
