package com.ixteren.wang.common.helper

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘的弹出与收起 by comparing the root view's visible frame with its full height on every
 * global layout pass.
 */
class SoftKeyboardStateHelper(private val activityRootView: View) :
    ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()
    private var isSoftKeyboardOpened = false

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val r = Rect()
        activityRootView.getWindowVisibleDisplayFrame(r)
        val heightDiff = activityRootView.rootView.height - (r.bottom - r.top)
        // A difference of more than a quarter of the screen is taken as the keyboard; smaller ones
        // are the status and navigation bars.
        val threshold = activityRootView.rootView.height / 4
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true
            for (listener in ArrayList(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff)
            }
        } else if (isSoftKeyboardOpened && heightDiff <= threshold) {
            isSoftKeyboardOpened = false
            for (listener in ArrayList(listeners)) {
                listener.onSoftKeyboardClosed()
            }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }
}
