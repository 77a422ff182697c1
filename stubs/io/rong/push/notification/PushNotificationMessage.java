// Stands in for RongCloud Push's io.rong.push.notification.PushNotificationMessage: one push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String objectName;
    private final String pushData;
    private final String pushTitle;
    private final String pushContent;

    PushNotificationMessage(String objectName, String pushData, String pushTitle, String pushContent) {
        this.objectName = objectName;
        this.pushData = pushData;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    /** Object name of the message the push announces, e.g. "app:call_up". */
    public String getObjectName() {
        return objectName;
    }

    /** The push data given when the message was sent. */
    public String getPushData() {
        return pushData;
    }

    /** The notification's title: the sender's name. */
    public String getPushTitle() {
        return pushTitle;
    }

    /** The notification's text: the push content given when the message was sent, or a text message's text. */
    public String getPushContent() {
        return pushContent;
    }
}
