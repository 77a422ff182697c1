// Stand-in for the Adjust attribution SDK's AdjustEvent (com.adjust:adjust-android): keeps nothing.
package com.adjust.sdk;

public class AdjustEvent {
    public AdjustEvent(String eventToken) {
    }

    public void addCallbackParameter(String key, String value) {
    }

    public void setOrderId(String orderId) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
