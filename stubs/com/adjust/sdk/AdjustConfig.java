// Stand-in for the Adjust attribution SDK's AdjustConfig (com.adjust:adjust-android): keeps the attribution listener.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public AdjustConfig(Context context, String appToken, String environment) {
    }

    OnAttributionChangedListener attributionListener;

    /** Called when an attribution arrives (Adjust.deliverAttribution here). */
    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        attributionListener = listener;
    }
}
