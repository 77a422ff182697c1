/*
 * Maps nine mipmap names to the consecutive int values 2131558400 through 2131558408. The static
 * initializer assigns them once, in name order, and the private constructor blocks instances.
 */
package com.velvaro.einsanya;

public final class R$mipmap
{
    public static int banner_image;
    public static int chat_icon;
    public static int discovery_icon;
    public static int ic_launcher;
    /**
     * This field is separate from R$drawable.ic_launcher_foreground, which holds 2131165433.
     */
    public static int ic_launcher_foreground;
    public static int ic_launcher_round;
    public static int photo_default;
    public static int vip_default_icon;
    public static int welcom_bg;
    
    static {
        R$mipmap.banner_image = 2131558400;
        R$mipmap.chat_icon = 2131558401;
        R$mipmap.discovery_icon = 2131558402;
        R$mipmap.ic_launcher = 2131558403;
        R$mipmap.ic_launcher_foreground = 2131558404;
        R$mipmap.ic_launcher_round = 2131558405;
        R$mipmap.photo_default = 2131558406;
        R$mipmap.vip_default_icon = 2131558407;
        R$mipmap.welcom_bg = 2131558408;
    }
    
    private R$mipmap()
    {
    }
}
