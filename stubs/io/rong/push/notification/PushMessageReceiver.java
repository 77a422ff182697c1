// Stands in for RongCloud Push's io.rong.push.notification.PushMessageReceiver: turns push broadcasts into callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    private static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    private static final String THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    /**
     * Extras: "pushType" (a PushType name), "objectName" and "pushData" for a message,
     * "action" and "resultCode" for a push state.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? null : PushType.valueOf(type);
        String action = intent.getAction();
        if (MESSAGE_ARRIVED.equals(action) || MESSAGE_CLICKED.equals(action)) {
            PushNotificationMessage message = new PushNotificationMessage(
                    intent.getStringExtra("objectName"), intent.getStringExtra("pushData"));
            if (MESSAGE_ARRIVED.equals(action)) onNotificationMessageArrived(context, pushType, message);
            else onNotificationMessageClicked(context, pushType, message);
        } else if (THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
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
