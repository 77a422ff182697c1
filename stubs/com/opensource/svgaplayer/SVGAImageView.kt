// Stand-in for SVGAPlayer's SVGAImageView (com.github.yyued:SVGAPlayer-Android): an ImageView that tracks whether it is animating and reports the stop.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * Draws nothing of an animation (there is no decoder here); it only keeps the animating state:
 * startAnimation sets it, stopAnimation clears it and tells the callback onFinished.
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

    /** Shows the given frame; with andPlay the animation then runs on from it. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        if (andPlay) startAnimation()
    }

    fun startAnimation() {
        isAnimating = true
    }

    fun stopAnimation() {
        if (!isAnimating) return
        isAnimating = false
        callback?.onFinished()
    }
}
