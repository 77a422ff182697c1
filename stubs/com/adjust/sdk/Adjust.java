// Stand-in for the Adjust attribution SDK's entry point (com.adjust:adjust-android): accepts the calls, sends nothing; an attribution comes only from a test.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    /**
     * Adjust's side, not an SDK call (tests call it; the app never does): the install is attributed to
     * the tracker, and the listener of the config given to onCreate hears it, on the calling thread.
     */
    public static void deliverAttribution(String trackerName) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerName = trackerName;
        if (config != null && config.attributionListener != null) config.attributionListener.onAttributionChanged(attribution);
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
