package com.google.android.gms.common;

import android.view.View;

/**
 * Outline helper shared by the app's tab screens.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Removes the tooltip a tab view shows on long press (API 26+), together with the
     * isLongClickable = false the callers set.
     */
    public static void v(View view) {
        view.setTooltipText(null);
    }
}
