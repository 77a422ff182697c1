/*
 * Holds integer identifiers for custom attributes as static fields, grouped by name prefix
 * (circle, indicator, page and tab layout) and read through the class itself rather than through
 * an instance.
 */
package com.velvaro.einsanya;

public final class R$attr {
       public static int circleBgColor=0x7f0300e7;
       public static int circleEndColor=0x7f0300e9;
       public static int circleIsGradient=0x7f0300ea;
       public static int circleProgressColor=0x7f0300eb;
       public static int circleRadiusss=0x7f0300ed;
       public static int circleStartColor=0x7f0300ee;
       public static int icon_img_path=0x7f03025e;
       public static int indicatorBackground=0x7f03026c;
       public static int indicatorBackgroundColor=0x7f03026d;
       public static int indicatorTabBackground=0x7f030273;
       public static int pageDisplaysCount=0x7f0303ab;
       public static int pageSpanCount=0x7f0303ac;
       public static int tabLayoutHeight=0x7f030479;
       public static int tabLayoutInterval=0x7f03047a;
       public static int tabLayoutWidth=0x7f03047b;

       /**
        * Private, so the class serves only as a holder of these values and is never instantiated.
        */
       private R$attr() {
       }
}
