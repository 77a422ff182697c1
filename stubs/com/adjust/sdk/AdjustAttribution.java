// Stand-in for the Adjust attribution SDK's AdjustAttribution (com.adjust:adjust-android).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
}
