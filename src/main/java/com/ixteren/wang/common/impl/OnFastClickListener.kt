package com.ixteren.wang.common.impl

import android.os.SystemClock
import android.view.View

/**
 * 防止快速重复点击的点击监听
 */
abstract class OnFastClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // The interval is kept per listener, so two different views can still be tapped in quick
        // succession. A second tap on the same listener within MIN_CLICK_DELAY_TIME is dropped.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return
        }
        lastClickTime = now
        onClickView(v)
    }

    abstract fun onClickView(view: View)

    companion object {
        private const val MIN_CLICK_DELAY_TIME = 500L
    }
}
