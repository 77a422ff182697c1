/*
 * Holds Android attribute resource ids that R$styleable gathers into its arrays.
 */
package com.ixteren.wang.srecyclerview;

public final class R$attr {
    public static int layout_empty = 2130903772;
    public static int layout_error = 2130903773;
    public static int layout_progress = 2130903793;
    public static int s_BackgroundColor = 2130904053;
    public static int s_select_style = 2130904054;
    public static int s_text_color = 2130904055;
    public static int s_text_select_color = 2130904056;
    public static int s_text_size = 2130904057;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$attr() {
    }
}
