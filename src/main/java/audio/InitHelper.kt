package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays voice messages and recorded voice takes, one at a time: starting a voice stops the one
 * that is playing. All calls and callbacks run on the main thread.
 */
class InitHelper private constructor() {

    private var player: MediaPlayer? = null
    private var playingUri: Uri? = null
    private var listener: PlaybackListener? = null

    /** Same as [play]; the voice recorder dialog replays its take through it. */
    fun startPlay(context: Context?, uri: Uri?, callback: TransferCallback?) {
        play(context, uri, callback)
    }

    /**
     * Plays [uri] and reports to [listener]. A voice that is still playing is stopped first and
     * its own listener gets onStop. Without a context or uri nothing happens. A voice that cannot
     * be opened gets onStop at once.
     */
    fun play(context: Context?, uri: Uri?, listener: PlaybackListener?) {
        if (context == null || uri == null) return
        stopPlay()

        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        playingUri = uri
        this.listener = listener
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        mediaPlayer.setOnPreparedListener {
            if (player === mediaPlayer) {
                mediaPlayer.start()
                listener?.onStart(uri)
            }
        }
        mediaPlayer.setOnCompletionListener {
            if (player === mediaPlayer) {
                release()
                listener?.onComplete(uri)
            }
        }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            if (player === mediaPlayer) stopPlay()
            true
        }
        try {
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            stopPlay()
        }
    }

    /** Stops the voice that is playing, if any; its listener gets onStop. */
    fun stopPlay() {
        val uri = playingUri
        val stopped = listener
        if (player == null) return
        release()
        stopped?.onStop(uri)
    }

    /**
     * Stops the voice that is playing and frees the player without telling its listener; the
     * caller resets its own views (the chat adapter before a new voice, the chat screen when it
     * closes).
     */
    fun release() {
        val mediaPlayer = player ?: return
        player = null
        playingUri = null
        listener = null
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            // never prepared: nothing was playing
        }
        mediaPlayer.release()
    }

    /**
     * Readies the player for another audio session (entering a voice room): a voice still playing
     * stops and its listener gets onStop.
     */
    fun initialize() {
        stopPlay()
    }

    companion object {
        val instance = InitHelper()
    }
}
