/*
 * Groups attribute ids into one array per styleable, with index constants giving each attribute's
 * position. For example, SlideBar_s_text_color is 2 because R$attr.s_text_color is third in
 * SlideBar.
 */
package com.ixteren.wang.srecyclerview;

public final class R$styleable {
    /**
     * The arrays copy the R$attr values when the class initializes, so later reassignments of
     * R$attr fields do not reach them.
     */
    public static int[] SRecyclerView = {R$attr.layout_empty, R$attr.layout_error, R$attr.layout_progress};
    public static int SRecyclerView_layout_empty = 0;
    public static int SRecyclerView_layout_error = 1;
    public static int SRecyclerView_layout_progress = 2;
    public static int[] SlideBar = {R$attr.s_BackgroundColor, R$attr.s_select_style, R$attr.s_text_color, R$attr.s_text_select_color, R$attr.s_text_size};
    public static int SlideBar_s_BackgroundColor = 0;
    public static int SlideBar_s_select_style = 1;
    public static int SlideBar_s_text_color = 2;
    public static int SlideBar_s_text_select_color = 3;
    public static int SlideBar_s_text_size = 4;

    private R$styleable() {
    }
}
