/*
 * Intercepts push notifications to drive the incoming-call notice while the app is not in front.
 * When a background push has the object name "app:call_up", its push data is parsed into a
 * CallUpMessageContent. The type code then shows or dismisses the call notice, and that push never
 * reaches the superclass. Tapping any notification dismisses the call notice and opens
 * MainActivity.
 */
package com.velvaro.einsanya.playlist

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.ProcessNames
import com.velvaro.einsanya.jackson.MainActivity
import com.velvaro.einsanya.spans.CallNotifier
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class CustomPushReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(context: Context?, pushType: PushType?, notificationMessage: PushNotificationMessage?): Boolean {
        // Uses the stored application context rather than the nullable parameter. This throws if
        // BfReversedGroupedThreadMedia has not been set yet.
        val application: Context = BfReversedGroupedThreadMedia.appContext!!
        // 不处于前台
        if (!isAppInForeground(application)) {
            if (notificationMessage?.objectName == "app:call_up") {
                // Gson maps the JSON keys type and content onto the fields with the same names. A
                // null pushData yields null, which matches no branch below.
                val callUpMessageContent: CallUpMessageContent? = Gson().fromJson(notificationMessage?.pushData, CallUpMessageContent::class.java)
                when (callUpMessageContent?.type) {
                    1000 -> {
                        if(context!=null) {
                            CallNotifier.showIncomingCall()
                        }
                    }
                    1001, 1002 -> {
                        CallNotifier.dismissCallNotice()
                    }
                }
                // Returned for every call_up push in the background, including unknown type codes,
                // so the superclass is not called for them.
                return false
            }

        }
        // Reached by all foreground pushes and by background pushes with any other object name.
        return super.onNotificationMessageArrived(context, pushType, notificationMessage)
    }

    override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, notificationMessage: PushNotificationMessage?): Boolean {
        CallNotifier.dismissCallNotice()
        val intent = Intent(context, MainActivity::class.java)

        // Starting an activity from a non-Activity context requires a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
        return true
    }

    override fun onThirdPartyPushState(pushType: PushType?, action: String?, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)
    }

    /**
     * 返回是否在前台
     */
    fun isAppInForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var isInForeground = false
        // A process counts as in front only if its name equals this app's current process name and
        // its importance is FOREGROUND or VISIBLE; the first match ends the loop.
        for (app in am.runningAppProcesses) {
            if (app.processName == ProcessNames.getProcessName(context)) {
                if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isInForeground = true
                    break
                }
            }
        }
        if (am.getRunningTasks(1).size > 0) {
            val componentName = am.getRunningTasks(1)[0].topActivity!!
            val currentPackageName = componentName.packageName
        }
        return isInForeground
    }




}
