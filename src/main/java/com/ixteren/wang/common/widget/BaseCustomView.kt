package com.ixteren.wang.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 自定义 View 基类: a FrameLayout that builds its content in initView and wires its clicks in
 * initListener, both called once from the constructor. show and hide switch it between VISIBLE
 * and GONE; pause, resume and destroy are for subclasses that hold players or timers.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Runs before the subclass's own property initializers, so a subclass property with an
        // initializer is assigned again after initView.
        initView(attrs)
        initListener()
    }

    abstract fun initView(attrs: AttributeSet?)

    open fun initListener() {}

    open fun show() {
        visibility = VISIBLE
    }

    open fun hide() {
        visibility = GONE
    }

    open fun pause() {}

    open fun resume() {}

    open fun destroy() {}
}
