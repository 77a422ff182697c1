/*
 * Holds Android resource ids for the library's empty, error, progress, list and refresh views and
 * for named values.
 */
package com.ixteren.wang.srecyclerview;

public final class R$id {
    public static int CIRCLE = 2131230724;
    public static int NONE = 2131230731;
    public static int OVAL = 2131230733;
    public static int STRETCH = 2131230738;
    public static int s_empty = 2131231540;
    public static int s_error = 2131231541;
    public static int s_progress = 2131231542;
    public static int s_recyclerView = 2131231543;
    public static int s_refreshLayout = 2131231544;

    /**
     * The private constructor blocks instantiation, so the ids are read only through the static
     * fields.
     */
    private R$id() {
    }
}
