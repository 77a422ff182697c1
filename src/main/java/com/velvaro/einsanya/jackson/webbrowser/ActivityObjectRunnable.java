/*
 * Defers a call that pairs an activity with one extra object, either a ViewPager2 or a Uri, until
 * run() is called. Both are stored under general types and cast in run() according to the code.
 */
package com.velvaro.einsanya.jackson.webbrowser;

import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity;

public final class ActivityObjectRunnable implements Runnable {
    public final int classId;
    public final Object argument;
    public final BfTranslatedComponentsActivity activity;

    public ActivityObjectRunnable(BfTranslatedComponentsActivity bfTranslatedComponentsActivity, Object obj, int i) {
        this.classId = i;
        this.activity = bfTranslatedComponentsActivity;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object obj = this.argument;
        BfTranslatedComponentsActivity bfTranslatedComponentsActivity = this.activity;
        // Code 0 expects a BfLoggedInUserDaoActivity with a ViewPager2. Any other code expects a
        // BfLayoutPositionsActivity with a Uri, and a mismatch throws ClassCastException.
        switch (i) {
            case 0:
                BfLoggedInUserDaoActivity$errorLocatorDegree$1.restorePagerPosition((BfLoggedInUserDaoActivity) bfTranslatedComponentsActivity, (ViewPager2) obj);
                return;
            default:
                BfLayoutPositionsActivity$waitUntilFileGeneratedOrTimeout$1.onFileGenerated((BfLayoutPositionsActivity) bfTranslatedComponentsActivity, (Uri) obj);
                return;
        }
    }
}
