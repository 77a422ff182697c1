/*
 * Static helpers that wrap single platform calls: building notification channels, setting the
 * channel id on a notification, building audio focus requests, registering a broadcast receiver
 * with flags, reading a job service binder, making a timestamp formatter and opening an MP4 muxer.
 * Callers must only call them on platform versions that have these classes, since
 * NotificationChannel and AudioFocusRequest exist from API 26.
 */
package com.velvaro.einsanya.dataprovider;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaMuxer;
import android.os.IBinder;

import receiver.PushBroadcastReceiver;

import io.rong.imlib.RongJobIntentService;

import java.io.FileDescriptor;
import java.io.IOException;
import java.time.format.DateTimeFormatter;

public abstract class PlatformApis {
    public static NotificationChannel createNewMessagesChannel(final String id) {
        // Uses default importance, which is lower than the high importance of createChannel.
        return new NotificationChannel(id, "New Messages", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createChannel(final String id, final String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setRcChannelId(final Notification.Builder builder) {
        // The id must match the one used by createRcChannel, or the notification points to a
        // channel that does not exist.
        builder.setChannelId("rc_notification_id");
    }

    public static NotificationChannel createRcChannel(final String name) {
        return new NotificationChannel("rc_notification_id", name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setLockscreenPublic(final NotificationChannel channel) {
        // Lets the whole notification content show on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder() {
        // Asks for transient focus that allows other audio to keep playing at lower volume.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
    }

    public static AudioFocusRequest.Builder acceptDelayedFocusGain(final AudioFocusRequest.Builder builder) {
        // Lets the system grant the focus later instead of refusing it at once.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static void disableVibration(final NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void registerReceiverCompat(
            Context context,
            PushBroadcastReceiver pushReceiver,
            IntentFilter systemReceiverFilter) {
        // RECEIVER_EXPORTED lets other apps deliver broadcasts to this receiver; with a null
        // permission and a null handler, any sender is accepted and onReceive runs on the main
        // thread.
        context.registerReceiver(pushReceiver, systemReceiverFilter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static IBinder getBinder(RongJobIntentService.JobServiceEngineImpl jobServiceEngine) {
        return jobServiceEngine.getBinder();
    }


    public static void noOp() {
    }


    public static DateTimeFormatter createTimestampFormatter() {
        // Z prints the zone offset with no colon, for example +0000.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static MediaMuxer createMuxer(final FileDescriptor fileDescriptor) throws IOException {
        // The output is MPEG-4; an IOException from opening the descriptor goes to the caller.
        return new MediaMuxer(fileDescriptor, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }
}
