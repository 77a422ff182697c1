// Stand-in for the Adjust attribution SDK's OnAttributionChangedListener (com.adjust:adjust-android).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
