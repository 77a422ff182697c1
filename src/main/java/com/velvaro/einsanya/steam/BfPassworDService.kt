/*
 * Runs a started, unbindable service that moves itself into the foreground with a microphone
 * notification when it is created. It stops itself at once if RECORD_AUDIO is denied. Callers use
 * the companion's startService and stopService. onCreate does the foreground setup once per
 * instance, onStartCommand asks for a sticky restart, and onDestroy removes the notification.
 */
package com.velvaro.einsanya.steam

import android.Manifest
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.velvaro.einsanya.dataprovider.PlatformApis
import com.velvaro.einsanya.jackson.MainActivity

/**
 * 麦克风服务
 */
class BfPassworDService : Service() {
    companion object {
        /**
         * A null context makes this a no-op through the safe call.
         */
        fun startService(context: Context?) {
            context?.startService(Intent(context, BfPassworDService::class.java))
        }

        fun stopService(context: Context?) {
            context?.stopService(Intent(context, BfPassworDService::class.java))
        }

    }

    /**
     * Returning null means no client can bind, so the service is driven only by start and stop.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        startForeground()

    }

    override fun onDestroy() {
        super.onDestroy()
        // STOP_FOREGROUND_REMOVE drops foreground status and also removes the notification.
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)

    }

    /**
     * START_STICKY lets the system recreate the service after killing it. Recreation runs onCreate
     * again, and with it the permission check.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    private fun startForeground() {
        // Without RECORD_AUDIO the service stops itself before it ever calls startForeground.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
        ) {
            stopSelf()
            return
        }
        try {
            // Notification channels exist only from API 26, so older versions skip channel
            // registration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // register the notification channel on API 26+
                val channel = PlatformApis.createChannel("microphone_use_id", "microphone")
                (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(
                    channel
                )
            }
            // This channel id must match the one registered above, or the notification has no
            // channel on API 26 and later.
            val builder = NotificationCompat.Builder(this, "microphone_use_id")
            builder.setSmallIcon(this.applicationInfo.icon)
                .setContentTitle("microphone")
                .setContentText("chat room is use microphone")
                .setContentIntent(
                    PendingIntent.getActivity(
                        this,
                        101,
                        Intent(this, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            // Uses notification id 101, and a later call with the same id replaces that
            // notification.
            startForeground(101, builder.build())
        } catch (e: Exception) {
            // Any failure in channel setup or startForeground is only printed. The service keeps
            // running, but without foreground status.
            e.printStackTrace()
        }
    }
}
