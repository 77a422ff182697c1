// Stands in for RongCloud Push's io.rong.push.notification.PushNotificationMessage: one push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String objectName;
    private final String pushData;

    public PushNotificationMessage(String objectName, String pushData) {
        this.objectName = objectName;
        this.pushData = pushData;
    }

    /** Object name of the message the push announces, e.g. "app:call_up". */
    public String getObjectName() {
        return objectName;
    }

    /** The push data given when the message was sent. */
    public String getPushData() {
        return pushData;
    }
}
