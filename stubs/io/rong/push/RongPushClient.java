// Stands in for RongCloud Push's io.rong.push.RongPushClient: keeps the push configuration, and hands a push to the app's receiver while the app is in the background.
package io.rong.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import io.rong.push.pushconfig.PushConfig;
import java.util.List;

public final class RongPushClient {
    private static PushConfig pushConfig;

    private RongPushClient() {
    }

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }

    /**
     * A message for this device: while the app's process is in the background (neither foreground nor
     * visible, as the system lists it), the push service broadcasts it to the app's PushMessageReceiver
     * (io.rong.push.intent.MESSAGE_ARRIVED), as it does for the SDK. A message without push text has no push.
     */
    public static void arrive(Context context, String objectName, String pushTitle, String pushContent, String pushData) {
        if (context == null || pushContent == null || pushContent.isEmpty() || !inBackground(context)) return;
        context.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setPackage(context.getPackageName())
                .putExtra("pushType", PushType.RONG.name())
                .putExtra("objectName", objectName)
                .putExtra("pushTitle", pushTitle)
                .putExtra("pushContent", pushContent)
                .putExtra("pushData", pushData));
    }

    private static boolean inBackground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid()) {
                return process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }
}
