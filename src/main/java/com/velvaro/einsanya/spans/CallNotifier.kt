/*
 * Posts and removes the incoming-call notification. Both calls pass the same fixed id, and
 * dismissCallNotice cancels that id through the NotificationManager.
 */
package com.velvaro.einsanya.spans

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfRadarMarkerView
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.jackson.MainActivity

/**
 * The incoming-call notice shown while the app is in the background. Tapping it opens the main
 * screen. Without the app context (BfReversedGroupedThreadMedia) both calls do nothing.
 */
object CallNotifier {

    /**
     * Serves as both the notification id and the PendingIntent request code. Showing and
     * dismissing must use the same value.
     */
    private const val NOTICE_ID = 1000

    fun showIncomingCall() {
        val context = BfReversedGroupedThreadMedia.context ?: return
        // NEW_TASK is needed because the activity is started from the app context, not from an
        // activity.
        val intent = Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // UPDATE_CURRENT lets a later call reuse the PendingIntent with the new intent. IMMUTABLE
        // stops the system from altering it.
        val contentIntent = PendingIntent.getActivity(
            context, NOTICE_ID, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        BfRadarMarkerView.showNotification(
            context,
            context.applicationInfo.loadLabel(context.packageManager).toString(),
            context.getString(R.string.sFactoryClass),
            contentIntent,
            NOTICE_ID
        )
    }

    fun dismissCallNotice() {
        val context = BfReversedGroupedThreadMedia.context ?: return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTICE_ID)
    }
}
