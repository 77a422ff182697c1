package com.velvaro.einsanya.dataprovider

import android.os.Handler
import android.os.Looper

/**
 * A repeating tick on the main thread, like a Timer: the first tick comes [delay] ms after
 * presentTitleAndSubtitle, then one every [period] ms until isInvalidState.
 */
class BfAffineTransform(
    private val delay: Long,
    private val period: Long,
    private val listener: OnTimerChangeListener
) {

    interface OnTimerChangeListener {
        fun doChange()
    }

    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            listener.doChange()
            // doChange may have stopped the timer.
            if (running) handler.postDelayed(this, period)
        }
    }

    /** Starts ticking. Starting again restarts the count from the first delay. */
    fun presentTitleAndSubtitle() {
        handler.removeCallbacks(tick)
        running = true
        handler.postDelayed(tick, delay)
    }

    /** Stops ticking; no tick runs after this returns on the main thread. */
    fun isInvalidState() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** The remaining [seconds] as a clock, e.g. 600 gives "10:00". */
    fun simpleStatusForIsLast(seconds: Long): String = BfHomeScreen.simpleStatusForIsLast(seconds)
}
