// Stand-in for the Adjust attribution SDK's entry point (com.adjust:adjust-android): accepts the calls, sends nothing.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }

    /** The Adjust device id; Adjust never assigns one here, so it stays null. */
    public static String getAdid() {
        return null;
    }
}
