/*
 * Converts dp and sp values to pixels and derives screen sizes from a context's resource display
 * metrics. Height can come from the display's real size when the context is an Activity. Width
 * helpers subtract a dp or pixel offset from the screen width, and the dp offset goes through the
 * same metrics before the width is split.
 */
package com.ixteren.wang.common.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

object MetricsUtils {
    fun dp2px(context: Context, dp: Float): Int {
        // The float result is truncated toward zero, so 1.5 dp at density 1.0 gives 1 px.
        return dp2px(context.resources.displayMetrics, dp).toInt()
    }

    private fun dp2px(displayMetrics: DisplayMetrics, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
        )
    }

    fun getHeight(context: Context): Int {
        return getHeight(context, true)
    }

    @Suppress("DuplicatedCode")
    private fun getHeight(context: Context, real: Boolean): Int {
        // A copy, so that the real size is not written into the resources' shared metrics.
        val displayMetrics = DisplayMetrics().apply { setTo(getDisplayMetrics(context)) }
        // Only an Activity offers a window manager here, so any other context keeps the height
        // from the resources.
        if (real && context is Activity) {
            context.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    /**
     * 屏幕宽度减去 offset (dp) 后按 count 平分的宽度
     */
    @JvmOverloads
    fun getWidth(context: Context, offset: Float = 0f, count: Int = 1): Int {
        val displayMetrics: DisplayMetrics = getDisplayMetrics(context)
        // Example: a width of 1080 px at density 3.0, with an offset of 20 dp and a count of 2,
        // gives (1080 - 60) / 2 = 510.
        return ((displayMetrics.widthPixels - dp2px(displayMetrics, offset)) / count).toInt()
    }

    /**
     * 屏幕宽度减去 offset 像素, for an offset already converted from dp.
     */
    fun getWidth(context: Context, offsetPx: Int): Int {
        return getDisplayMetrics(context).widthPixels - offsetPx
    }

    fun getHeight(width: Int, scale: Float): Int {
        return (width / scale).toInt()
    }

    private fun getDisplayMetrics(ctx: Context): DisplayMetrics {
        return ctx.resources.displayMetrics
    }

    /**
     * 以 UNSPECIFIED 规格测量 parent.
     */
    fun measureChildren(parent: View) {
        parent.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
    }


    @Suppress("unused")
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale: Float = context.resources.displayMetrics.scaledDensity
        // This truncates the same way as dp2px, so 14 sp at scaledDensity 2.0 gives 28.
        return (spValue * fontScale).toInt()
    }
}
