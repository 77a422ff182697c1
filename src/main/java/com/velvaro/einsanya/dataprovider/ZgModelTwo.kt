/*
 * Resizes the activity's content frame on every layout pass to follow the window's visible area.
 * The static entry builds an instance whose constructor registers a global layout listener on that
 * frame. The listener records the frame's first measured height once, then hands off to the resize
 * step.
 */
package com.velvaro.einsanya.dataprovider

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.LinearLayout

class ZgModelTwo private constructor(activity: Activity) {

    private val contentFrame: FrameLayout by lazy { activity.findViewById<View>(android.R.id.content) as FrameLayout }
    private var firstLayout = true
    private var contentHeight = 0
    private var extraOffset = 0
    private var lastVisibleHeight = 0
    private var activity: Activity
    private val contentLayoutParams: LinearLayout.LayoutParams

    var onGlobalLayoutListener: OnGlobalLayoutListener = object : OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (firstLayout) {
                contentHeight = contentFrame.height
                firstLayout = false
            }
            updateThemeBrand()
        }
    }

    init {
        contentFrame.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // The cast throws unless the frame's params are LinearLayout.LayoutParams; the resize step
        // writes heights straight into this object.
        contentLayoutParams = contentFrame.layoutParams as LinearLayout.LayoutParams
        this.activity = activity
    }

    companion object {

        fun placeLandBuild(activity: Activity) {
            ZgModelTwo(activity)
        }
    }

    private fun visibleFrameHeight(activity: Activity): Int {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        val rect2 = Rect()
        contentFrame.getWindowVisibleDisplayFrame(rect2)
        // Adds the decor's visible top to the visible height, so the result counts from the
        // window's top edge.
        return rect2.bottom - rect2.top + top
    }

    // Shrinks the content frame to the visible area while more than a quarter of the screen is covered
    private fun updateThemeBrand() {
        val visibleHeight = visibleFrameHeight(activity)
        // Without this check, the requestLayout below would trigger the listener again and again.
        if (visibleHeight != lastVisibleHeight) {
            val height = contentFrame.rootView.height
            val i = height - visibleHeight
            // Example: a root of 2000 and a visible height of 1200 leave 800 covered, which is
            // above 500, so the height becomes 1200 plus extraOffset; with only 100 covered, the
            // first recorded height is restored.
            if (i > height / 4) {
                contentLayoutParams.height = height - i + extraOffset
            } else {
                contentLayoutParams.height = contentHeight
            }
            contentFrame.requestLayout()
            lastVisibleHeight = visibleHeight
        }
    }

}
