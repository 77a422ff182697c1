// Stands in for RongCloud Push's io.rong.push.notification.PushMessageReceiver: turns push broadcasts into callbacks.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.velvaro.einsanya.dataprovider.PlatformApis;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    private static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    /**
     * Extras: "pushType" (a PushType name), "objectName", "pushData", "pushTitle" and "pushContent" for a
     * message, "action" and "resultCode" for a push state. An arrived message that the receiver leaves
     * (false) is shown as the SDK's notification, whose tap comes back here as a click.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? null : PushType.valueOf(type);
        String action = intent.getAction();
        if (MESSAGE_ARRIVED.equals(action) || MESSAGE_CLICKED.equals(action)) {
            PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("objectName"),
                    intent.getStringExtra("pushData"), intent.getStringExtra("pushTitle"), intent.getStringExtra("pushContent"));
            if (!MESSAGE_ARRIVED.equals(action)) onNotificationMessageClicked(context, pushType, message);
            else if (!onNotificationMessageArrived(context, pushType, message)) showNotification(context, intent, message);
        } else if (THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    /**
     * The SDK's notification of a push, on its channel (made through the app's PlatformApis, where the
     * release build keeps the SDK's calls of newer platform APIs); one per title (sender).
     */
    private static void showNotification(Context context, Intent arrived, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(PlatformApis.createRcChannel(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()));
        Intent click = new Intent(arrived).setAction(MESSAGE_CLICKED).setPackage(context.getPackageName());
        int id = String.valueOf(message.getPushTitle()).hashCode();
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.getPushTitle())
                .setContentText(message.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        PlatformApis.setRcChannelId(builder);
        manager.notify(id, builder.build());
    }

    /** Returns true when the receiver showed the notification itself. */
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /** Returns true when the receiver handled the tap itself. */
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
