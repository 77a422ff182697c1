// Stand-in for the media player Agora's RtcEngine.createMediaPlayer returns (io.agora.rtc:full-sdk): keeps its state, decodes nothing.
package io.agora.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Open and play move the state on as Agora's player does; each change is reported to the
 * observers on the main thread after the call returns, so an observer registered right after
 * open still hears the open complete. Stop takes the player back to idle (open again to play);
 * destroy also drops the observers, and a destroyed player refuses open and play.
 */
public class LocalMediaPlayer implements IMediaPlayer {
    /** Agora's ERR_INVALID_ARGUMENT and ERR_FAILED return codes. */
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_FAILED = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IMediaPlayerObserver> observers = new CopyOnWriteArrayList<>();
    private Constants.MediaPlayerState state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
    /** Playout volume, 0 (mute) to 400 (four times the original); 100 is the original. */
    private int playoutVolume = 100;
    private boolean destroyed;

    @Override
    public int open(String url, long startPos) {
        if (destroyed) return ERR_FAILED;
        if (TextUtils.isEmpty(url) || startPos < 0) return ERR_INVALID_ARGUMENT;
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPENING);
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED);
        return 0;
    }

    @Override
    public int play() {
        if (destroyed) return ERR_FAILED;
        if (state != Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
            return state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING ? 0 : ERR_FAILED;
        }
        setState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING);
        return 0;
    }

    @Override
    public int stop() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_IDLE) {
            setState(Constants.MediaPlayerState.PLAYER_STATE_IDLE);
        }
        return 0;
    }

    @Override
    public int adjustPlayoutVolume(int volume) {
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        playoutVolume = volume;
        return 0;
    }

    @Override
    public int destroy() {
        observers.clear();
        state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
        destroyed = true;
        return 0;
    }

    @Override
    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        if (observer == null) return ERR_INVALID_ARGUMENT;
        if (!observers.contains(observer)) observers.add(observer);
        return 0;
    }

    private void setState(Constants.MediaPlayerState newState) {
        state = newState;
        mainHandler.post(() -> {
            for (IMediaPlayerObserver observer : observers) {
                observer.onPlayerStateChanged(newState, Constants.MediaPlayerError.PLAYER_ERROR_NONE);
            }
        });
    }
}
