/*
 * Posts a single notification, creating on Android O and later a high-importance channel under the
 * push helper's default channel id before building it. showNotification picks the channel path by
 * API level. buildNotification resolves the small and large icons and fills the builder. The
 * shared lastNotifiedAt timestamp limits sound and vibration on older releases.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import io.rong.push.notification.RongNotificationHelper

object BfRadarMarkerView {
    /**
     * Wall-clock time of the last built notification; it is zero until the first call, so the
     * first notification below O always gets full defaults.
     */
    private var lastNotifiedAt = 0L
    private const val minIntervalMillis = 3000

    fun showNotification(
        context: Context,
        title: String?,
        text: String?,
        contentIntent: PendingIntent?,
        notificationId: Int,
        defaults: Int = NotificationCompat.DEFAULT_ALL
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its importance and sound
            // unchanged, so the settings in createDefaultChannel only take effect the first time.
            val notificationChannel = createDefaultChannel(context)
            notificationManager.createNotificationChannel(notificationChannel)
            notification =
                buildNotification(
                    context,
                    title,
                    text,
                    contentIntent,
                    defaults,
                    notificationChannel.id
                )
        } else {
            notification = buildNotification(context, title, text, contentIntent, defaults, null)
        }
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding another.
        notificationManager.notify(notificationId, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createDefaultChannel(context: Context): NotificationChannel {
        val channelId = RongNotificationHelper.getDefaultChannelId()
        // The channel id also serves as its user-visible name.
        return NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            .apply {
                enableLights(true)
                enableVibration(true)
                setSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT
                )
                enableLights(true)
                enableVibration(true)
            }
    }

    private fun buildNotification(
        context: Context,
        title: String?,
        text: String?,
        contentIntent: PendingIntent?,
        defaults: Int,
        channelId: String?
    ): Notification {
        var smallIcon =
            context.resources.getIdentifier(
                "notification_small_icon",
                "drawable",
                context.packageName
            )
        // getIdentifier returns 0 when the app has no drawable of that name, so the launcher icon
        // is used instead.
        if (smallIcon <= 0) smallIcon = context.applicationInfo.icon

        val appIcon = context.applicationInfo.loadIcon(context.packageManager)
        var bitmap: Bitmap? = null
        try {
            // Adaptive icons are not BitmapDrawables, so they are rendered at their intrinsic size
            // onto a new ARGB bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appIcon is AdaptiveIconDrawable) {
                val width = appIcon.intrinsicWidth
                val height = appIcon.intrinsicHeight
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                appIcon.setBounds(0, 0, canvas.width, canvas.height)
                appIcon.draw(canvas)
            } else {
                // Any other drawable type fails this cast; the exception is caught and bitmap
                // stays null, so no large icon is set.
                bitmap = (appIcon as BitmapDrawable).bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return NotificationCompat
            .Builder(context, channelId ?: RongNotificationHelper.getDefaultChannelId() ).run {
                setLargeIcon(bitmap)
                setSmallIcon(smallIcon)
                setTicker("You have a new message")
                setContentTitle(title)
                setContentText(text)
                setContentIntent(contentIntent)
                setAutoCancel(true)
                setOngoing(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    setChannelId(channelId ?: RongNotificationHelper.getDefaultChannelId())
                else {
                    // Full defaults only when the previous notification is old enough, otherwise lights only
                    if (System.currentTimeMillis() - lastNotifiedAt >= minIntervalMillis)
                        // Example: last notification at 10,000 ms and this one at 12,000 ms gives
                        // 2,000 < 3,000, so only DEFAULT_LIGHTS applies and the sound and
                        // vibration in defaults are dropped.
                        setDefaults(defaults)
                    else
                        setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                }
                // Stamped on every API level, although only the pre-O branch reads it.
                lastNotifiedAt = System.currentTimeMillis()
                build()
            }
    }
}
