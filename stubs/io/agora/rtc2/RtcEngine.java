// Stand-in for Agora RTC's RtcEngine (io.agora.rtc:full-sdk): no RTC cloud; joining and leaving a channel are reported to the handler.
package io.agora.rtc2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.LocalMediaPlayer;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * One engine per process, as with Agora: create returns it until destroy. Events go to the
 * handler given at create, on the main thread, after the call that causes them has returned.
 * Another user is in a channel only when otherUserJoins says so (tests and the README's run).
 */
public class RtcEngine {
    /** Agora's ERR_FAILED and ERR_INVALID_ARGUMENT return codes. */
    private static final int ERR_FAILED = -1, ERR_INVALID_ARGUMENT = -2;

    private static RtcEngine engine;

    private final IRtcEngineEventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private String channel;
    private int joinTimeMs, uid;
    /** The sound effects by id, as loaded, played, paused and stopped (their state only: no audio). */
    private final Map<Integer, Effect> effects = new ConcurrentHashMap<>();

    /** A sound effect: its file, its volume (0-100) and its state. */
    private static final class Effect {
        static final int STOPPED = 0, PLAYING = 1, PAUSED = 2;
        volatile String file;
        volatile double volume = 100;
        volatile int state = STOPPED;
    }

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (engine == null) {
            engine = new RtcEngine(handler);
        }
        return engine;
    }

    public static synchronized void destroy() {
        engine = null;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return join(channelName, uid);
    }

    public int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options) {
        return join(channelName, uid);
    }

    private int join(String channelName, int uid) {
        long start = SystemClock.elapsedRealtime();
        // uid 0 asks the engine to assign one; assigned uids are positive.
        int joinedUid = uid != 0 ? uid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        channel = channelName;
        this.uid = joinedUid;
        mainHandler.post(() -> {
            joinTimeMs = (int) (SystemClock.elapsedRealtime() - start);
            if (handler != null) handler.onJoinChannelSuccess(channelName, joinedUid, joinTimeMs);
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.connectTimeMs = joinTimeMs;
        mainHandler.post(() -> {
            if (handler != null) handler.onLeaveChannel(stats);
        });
        return 0;
    }

    /**
     * The other user's side, not an SDK call (tests and the README's run call it; the app never does): user
     * uid joins (joined true) or leaves channelName; the engine reports it when it is in that channel.
     */
    public static synchronized void otherUserJoins(String channelName, int uid, boolean joined) {
        RtcEngine current = engine;
        if (current == null || channelName == null || !channelName.equals(current.channel)) return;
        current.mainHandler.post(() -> {
            if (current.handler == null) return;
            if (joined) {
                current.handler.onUserJoined(uid, 0);
                current.handler.onFirstRemoteVideoFrame(uid, 360, 640, 0);
            } else {
                current.handler.onUserOffline(uid, 0); // reason 0: the user quit
            }
        });
    }

    /**
     * The RTC cloud's side (the replacement server calls it when a room's owner puts user uid out, as the cloud's
     * ban rule does): the engine in channelName as uid loses it, reported as state 5 (failed), reason 3 (banned by the server).
     */
    public static synchronized void bannedByServer(String channelName, int uid) {
        RtcEngine current = engine;
        if (current == null || channelName == null || !channelName.equals(current.channel) || current.uid != uid) return;
        current.channel = null;
        current.mainHandler.post(() -> {
            if (current.handler != null) current.handler.onConnectionStateChanged(5, 3);
        });
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    public int renewToken(String token) {
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    public int setAINSMode(boolean enabled, int mode) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int preloadEffect(int soundId, String filePath) {
        if (filePath == null || filePath.isEmpty()) return ERR_INVALID_ARGUMENT;
        effects.computeIfAbsent(soundId, id -> new Effect()).file = filePath;
        return 0;
    }

    /** No audio here, so an effect played once also plays until it is stopped or unloaded. */
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        if (filePath == null || filePath.isEmpty()) return ERR_INVALID_ARGUMENT;
        Effect effect = effects.computeIfAbsent(soundId, id -> new Effect());
        effect.file = filePath;
        effect.volume = gain;
        effect.state = Effect.PLAYING;
        return 0;
    }

    public int setVolumeOfEffect(int soundId, double volume) {
        Effect effect = effects.get(soundId);
        if (effect == null) return ERR_FAILED;
        effect.volume = volume;
        return 0;
    }

    public int pauseEffect(int soundId) {
        Effect effect = effects.get(soundId);
        if (effect == null) return ERR_FAILED;
        if (effect.state == Effect.PLAYING) effect.state = Effect.PAUSED;
        return 0;
    }

    public int resumeEffect(int soundId) {
        Effect effect = effects.get(soundId);
        if (effect == null) return ERR_FAILED;
        if (effect.state == Effect.PAUSED) effect.state = Effect.PLAYING;
        return 0;
    }

    /** A stopped effect stays loaded, to be played again. */
    public int stopEffect(int soundId) {
        Effect effect = effects.get(soundId);
        if (effect == null) return ERR_FAILED;
        effect.state = Effect.STOPPED;
        return 0;
    }

    public int unloadEffect(int soundId) {
        effects.remove(soundId);
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new LocalMediaPlayer();
    }
}
