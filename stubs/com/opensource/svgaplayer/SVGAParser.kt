// Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android): no SVGA decoder here, so a file that can be read is taken as an animation of a plain length (SVGAVideoEntity).
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** Reads off the main thread and reports on the main thread, as the library does. */
class SVGAParser(context: Context?) {
    private val context = context?.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    /** A missing asset reports onError. */
    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        decode(callback) { context!!.assets.open(name).use { it.readBytes() } }
    }

    /** Only a 200 answer with a body is an animation; any other answer or a failed read reports onError. */
    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        decode(callback) {
            val connection = url.openConnection() as HttpURLConnection
            try {
                if (connection.responseCode != 200) throw IOException("HTTP ${connection.responseCode}")
                connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }
        }
    }

    private fun decode(callback: ParseCompletion?, read: () -> ByteArray) {
        thread {
            val found = try {
                read().isNotEmpty()
            } catch (e: Exception) {
                false
            }
            mainHandler.post { if (found) callback?.onComplete(SVGAVideoEntity()) else callback?.onError() }
        }
    }
}
