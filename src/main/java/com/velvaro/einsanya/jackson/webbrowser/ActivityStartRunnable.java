/*
 * Runs one of two static helpers on a stored activity when run() is called, casting the activity
 * to the subclass the chosen helper needs.
 */
package com.velvaro.einsanya.jackson.webbrowser;

import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity;

public final class ActivityStartRunnable implements Runnable {
    public final int classId;
    public final BfTranslatedComponentsActivity activity;

    public ActivityStartRunnable(BfTranslatedComponentsActivity bfTranslatedComponentsActivity, int i) {
        this.classId = i;
        this.activity = bfTranslatedComponentsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BfTranslatedComponentsActivity bfTranslatedComponentsActivity = this.activity;
        // Code 0 requires a BfRenderingHintsActivity and any other code a
        // BfSingleParticipantViewHolderActivity. The wrong pairing throws ClassCastException when
        // run() executes.
        switch (i) {
            case 0:
                BfRenderingHintsActivity$onTrailingListener$1.deleteTranslateData((BfRenderingHintsActivity) bfTranslatedComponentsActivity);
                return;
            default:
                BfSingleParticipantViewHolderActivity$lastTextValue$1$2$2.dismissDialog((BfSingleParticipantViewHolderActivity) bfTranslatedComponentsActivity);
                return;
        }
    }
}
