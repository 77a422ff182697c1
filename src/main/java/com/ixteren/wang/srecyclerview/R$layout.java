/*
 * Holds the resource id of the library's single layout, s_layout_progress_recyclerview.
 */
package com.ixteren.wang.srecyclerview;

public final class R$layout {
    public static int s_layout_progress_recyclerview = 2131427598;

    private R$layout() {
    }
}
