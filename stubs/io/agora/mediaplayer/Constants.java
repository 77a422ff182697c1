// Stand-in for Agora RTC's io.agora.mediaplayer.Constants (io.agora.rtc:full-sdk).
package io.agora.mediaplayer;

public class Constants {
    public enum MediaPlayerState {
        PLAYER_STATE_IDLE,
        PLAYER_STATE_OPENING,
        PLAYER_STATE_OPEN_COMPLETED,
        PLAYER_STATE_PLAYING
    }

    public enum MediaPlayerError {
        PLAYER_ERROR_NONE
    }

    /** Player events; the stand-in player reports none. */
    public enum MediaPlayerEvent {
    }

    /** Kinds of media metadata; the stand-in player reports none. */
    public enum MediaPlayerMetadataType {
    }

    /** Preload events; the stand-in player reports none. */
    public enum MediaPlayerPreloadEvent {
    }
}
