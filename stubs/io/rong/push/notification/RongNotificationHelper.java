// Stands in for RongCloud Push's io.rong.push.notification.RongNotificationHelper: the notification channel of pushes.
package io.rong.push.notification;

public final class RongNotificationHelper {
    private RongNotificationHelper() {
    }

    /** The same channel id the app's own PlatformApis uses for RongCloud notifications. */
    public static String getDefaultChannelId() {
        return "rc_notification_id";
    }
}
