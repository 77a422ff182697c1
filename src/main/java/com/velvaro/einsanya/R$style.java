/*
 * Holds int IDs for style and theme resources, for use wherever an Android API takes a style
 * resource ID. The private constructor keeps the class a pure holder of static fields.
 */
package com.velvaro.einsanya;

public final class R$style {
    public static int CustomDialog = 2131820835;
    public static int HomeSelected = 2131820837;
    public static int HomeUnSelected = 2131820838;
    public static int RechargeStyle = 2131820888;
    public static int TabLayoutTextStyle = 2131820965;
    public static int Theme_App = 2131821091;
    public static int Theme_App_Start = 2131821092;
    public static int Theme_Common = 2131821115;
    public static int Theme_immersion = 2131821200;
    public static int Theme_immersion_dark = 2131821201;
    public static int activityBottomToTopAnim = 2131821687;
    public static int bottomToTopAnim = 2131821688;
    /**
     * dialog (2131821697) and dialogss (2131821698) are separate consecutive IDs, so swapping one
     * for the other changes which style applies.
     */
    public static int dialog = 2131821697;
    public static int dialogss = 2131821698;

    private R$style() {
    }
}
