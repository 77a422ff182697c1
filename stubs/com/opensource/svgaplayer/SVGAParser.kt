// Stand-in for SVGAPlayer's SVGAParser (com.github.yyued:SVGAPlayer-Android): no SVGA decoder here, so every decode reports onError.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

/** Reports on the main thread, after the decode call returns, as the library does. */
class SVGAParser(context: Context?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        mainHandler.post { callback?.onError() }
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        mainHandler.post { callback?.onError() }
    }
}
