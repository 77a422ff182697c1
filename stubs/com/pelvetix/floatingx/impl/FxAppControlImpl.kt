// Stand-in for FloatingX's app-scope floating view control (io.github.petterpx:floatingx, here under com.pelvetix.floatingx).
package com.pelvetix.floatingx.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelvetix.floatingx.assist.helper.FxAppHelper
import com.pelvetix.floatingx.listener.control.IFxAppControl

/**
 * Keeps the floating view in the content of the activity in front. It follows the activities
 * through the application's lifecycle callbacks, so the view appears over the activity that comes
 * up next; an activity given as the context counts as the one in front already. The view keeps its
 * own click listeners.
 */
internal class FxAppControlImpl(private val helper: FxAppHelper) : IFxAppControl,
    Application.ActivityLifecycleCallbacks {

    private val application: Application? = helper.context?.applicationContext as? Application
    private var current: Activity? = helper.context as? Activity
    private var showing = false
    private var cancelled = false

    init {
        application?.registerActivityLifecycleCallbacks(this)
    }

    override fun show() {
        if (cancelled) return
        showing = true
        current?.let { attach(it) }
    }

    override fun hide() {
        showing = false
        detach()
    }

    override fun isShow(): Boolean = showing

    override fun cancel() {
        hide()
        cancelled = true
        application?.unregisterActivityLifecycleCallbacks(this)
        current = null
    }

    private fun attach(activity: Activity) {
        val view = helper.layoutView ?: return
        if (activity.javaClass in helper.blackList) {
            detach()
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (view.parent === content) return
        detach()
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        helper.gravity?.let { params.gravity = it.value }
        params.setMargins(
            helper.marginLeft.toInt(), helper.marginTop.toInt(),
            helper.marginRight.toInt(), helper.marginBottom.toInt()
        )
        view.translationX = helper.offsetX
        view.translationY = helper.offsetY
        content.addView(view, params)
    }

    private fun detach() {
        val view = helper.layoutView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
        if (showing) attach(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current === activity) {
            detach()
            current = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
