// Stand-in for Agora RTC's IRtcEngineEventHandler (io.agora.rtc:full-sdk): the callbacks the app overrides, all no-ops.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    /**
     * Agora's RtcStats also carries session totals such as totalDuration, txBytes and rxBytes;
     * this stub keeps only connectTimeMs.
     */
    public static class RtcStats {
        /** Milliseconds from the join call until the channel was joined. */
        public int connectTimeMs;
    }

    /**
     * Agora's AudioVolumeInfo also carries vad; this stub has only uid and volume.
     */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onContentInspectResult(int result) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }
}
