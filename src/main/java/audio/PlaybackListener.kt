package audio

import android.net.Uri

/** Hears what becomes of one voice given to [InitHelper]; each call names the voice's uri. */
interface PlaybackListener {
    /** The voice started playing. */
    fun onStart(uri: Uri?)

    /** The voice was stopped before its end, or could not be played. */
    fun onStop(uri: Uri?)

    /** The voice played to its end. */
    fun onComplete(uri: Uri?)
}
