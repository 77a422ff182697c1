// Stand-in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android): an ImageView that draws nothing of an animation; it runs its item's length and reports the end.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Draws nothing of an animation (there is no decoder here). Playing runs the item's length once on
 * the main thread, then clears the animating state and tells the callback onFinished; without an
 * item nothing runs. stopAnimation ends a run at once, with onFinished.
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var isAnimating: Boolean = false
        private set

    var callback: SVGACallback? = null

    private var videoItem: SVGAVideoEntity? = null

    @JvmName("setSVGACallback")
    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        this.videoItem = videoItem
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private val finish = Runnable {
        isAnimating = false
        callback?.onFinished()
    }

    /** Shows the given frame; with andPlay the animation then runs on from it. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        if (andPlay) play(frame)
    }

    fun startAnimation() {
        play(0)
    }

    private fun play(frame: Int) {
        val item = videoItem ?: return
        mainHandler.removeCallbacks(finish)
        isAnimating = true
        mainHandler.postDelayed(finish, (item.frames - frame).coerceAtLeast(0) * 1000L / item.FPS)
    }

    fun stopAnimation() {
        if (!isAnimating) return
        mainHandler.removeCallbacks(finish)
        isAnimating = false
        callback?.onFinished()
    }
}
