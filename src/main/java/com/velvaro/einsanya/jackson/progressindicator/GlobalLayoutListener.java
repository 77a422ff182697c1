/*
 * Reacts to a view tree's global layout pass by calling one static method on a stored target,
 * which may be an activity or one of three fragment types. The target is kept as Object and only
 * cast inside onGlobalLayout, so the code and the target type must match or the first layout pass
 * throws ClassCastException.
 */
package com.velvaro.einsanya.jackson.progressindicator;

import android.view.ViewTreeObserver;

import com.velvaro.einsanya.startup.tcardgralleryview.BfActivityZipEncryptFragment;
import com.velvaro.einsanya.startup.tcardgralleryview.BfFileProviderFragment;
import com.velvaro.einsanya.startup.tcardgralleryview.BfSubscriptionPreferenceBindingFragment;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final Object target;

    public GlobalLayoutListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.classId;
        Object obj = this.target;
        // Codes 0, 1 and 2 name specific target types. Any other code treats the target as a
        // BfSubscriptionPreferenceBindingFragment.
        switch (i) {
            case 0:
                BfRequestBodyHelperActivity.refreshTabs((BfRequestBodyHelperActivity) obj);
                return;
            case 1:
                BfActivityZipEncryptFragment.handleGlobalLayout((BfActivityZipEncryptFragment) obj);
                return;
            case 2:
                BfFileProviderFragment.handleGlobalLayout((BfFileProviderFragment) obj);
                return;
            default:
                BfSubscriptionPreferenceBindingFragment.runTabLongClickSetup((BfSubscriptionPreferenceBindingFragment) obj);
                return;
        }
    }
}
