/*
 * Holds integer identifiers for animation resources as static fields, which are read through the
 * class itself.
 */
package com.velvaro.einsanya;

public final class R$anim {
       public static int atgriezties_kiiresti=0x7f01000c;
       public static int eemaldame_lage=0x7f01001d;
       public static int informacijske_lights=0x7f01001f;
       public static int interrutziones_agiudare=0x7f010020;
       public static int terowongan_modulos=0x7f010030;
       public static int vrste_llegits=0x7f010031;

       /**
        * Private, so no instance of this holder is ever created.
        */
       private R$anim() {
       }
}
