/*
 * Shrinks and fades pages as they move away from the center, and shifts each one back toward the
 * center by the width lost to scaling.
 */
package com.velvaro.einsanya.dataprovider

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

class BfSignalServiceCipherResult : ViewPager2.PageTransformer {
    var alpha = 0f
    var minScale = 0.5f
    override fun transformPage(view: View, position: Float) {
        // At position 0.5 this gives 1 - 0.3 = 0.7, so scale is 0.7, the page shifts left by 0.3
        // of its width, and alpha is 0.75.
        val normalizedposition = 1 - abs(position * 0.6f)

        val scale = normalizedposition.coerceAtLeast(minScale)
        val horzMargin = view.width * (1 - scale)
        view.translationX = if (position > 0) {
            -horzMargin
        } else {
            horzMargin
        }

        if (position >= -1f && position <= 1f) {
            alpha = 0.5f + (1 - abs(position)) * (1.0f - 0.5f)
            view.scaleX = scale
            view.scaleY = scale
        } else {
            // Beyond one page, alpha falls with the square of the distance and scale falls with
            // the distance. Scale reaches 0 at position 2, because the floor is 0.5 - 0.5.
            alpha = 0.5f / (position * position)
            val gradient = 1 - abs((1 - minScale) * position)
            val scaleFactor = gradient.coerceAtLeast(minScale - (1 - minScale))
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        }
        view.alpha = alpha
    }
}
