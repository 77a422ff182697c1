/*
 * Shows a repeating-gift banner. Binding a record fills in the sender, target, level and icons,
 * shows the counter at 1, animates the view in and starts a timer. Each timer tick is posted to
 * the UI thread and steps the shown counter one closer to the record's count. isInBounds takes a
 * repeat of the same user and gift and raises the bound record's count instead of binding again.
 * Once the counter has caught up and the timer's time value reaches 2, the view hides and calls
 * hideCallback. hide clears the bound record and stops the timer.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.ixteren.wang.common.utils.WaitTimerTaskImpl
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.PixelverhoudingHayaanBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter

class BfDetailsPresenter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseCustomView(context, attrs, defStyle) {
    private var binding: PixelverhoudingHayaanBinding? = null
    /**
     * Called with this view only when it hides itself after a timeout, not when hide() is called
     * directly.
     */
    var hideCallback: ((View) -> Unit)? = null

    private var controlBar: BfControlBarPresenter? = null
    /**
     * The number on screen. It can lag behind controlBar.count and catches up by one per timer
     * tick.
     */
    private var tickCount = 1
    private var timer: WaitTimerTaskImpl? = null

    override fun initView(attrs: AttributeSet?) {
        //把View绑定到UI上
        binding = PixelverhoudingHayaanBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }
        timer = WaitTimerTaskImpl().also {
            it.delay = 200L
        }

        // Starts hidden with no record bound, so isInBounds returns false until the first bind.
        hide()
    }

    /**
     * 绑定事件
     */
    fun setMessageNotificationVibration(bean: BfControlBarPresenter?) {
        if(bean == null) return

        this.controlBar = bean
        // Reset before showTick so each newly bound record shows 1, even when its count is already
        // higher.
        this.tickCount = 1
        this.binding?.nickname?.text = bean.user?.nickname

        // Two or more targets get the group label and a fixed status text. One target, or none,
        // shows the first target's nickname, which is null when the list is empty or missing.
        if ((bean.targetUser?.size ?: 0) >= 2) {
            binding?.label?.text = context?.getString(R.string.jChildPaths) + " "
            binding?.status?.text = context.getString(R.string.vStartWindow)
            binding?.status?.setTextColor(context.resources.getColor(R.color.color_resulthooked_irroita))
        } else {
            binding?.label?.text = context?.getString(R.string.fPathsBlocks) + " "
            binding?.status?.text = bean.targetUser?.firstOrNull()?.nickname
            binding?.status?.setTextColor(context.resources.getColor(R.color.color_mlength_bruneton))
        }

        BfRingRtcLogger.throwAndSkip(binding?.event, bean.user?.level)

        binding?.avatar?.useCachedMetadata(bean.user?.avatar)
        binding?.giftIcon?.useCachedMetadata(bean.gift?.icon)

        showTick(tickCount)

        show()

        restartTimer()
    }

    //重启定时器
    private fun restartTimer() {
        timer?.resetTime()
        timer?.start(object : WaitTimerTaskImpl.OnTimerTaskListener {
            override fun onRun(nowTime: Long, time: Int) {
                // Posted to the view's queue so that runOnTick touches the views on the UI thread.
                post { this@BfDetailsPresenter.runOnTick(time) }
            }

        })
    }

    private fun showTick(count: Int) {
        binding?.counter?.text = "$count"
    }

    override fun hide() {
        super.hide()
        /* anim */
        playAnimation(R.anim.informacijske_lights)

        controlBar = null
        timer?.stop()
    }

    override fun show() {
        super.show()
        //播放动画
        playAnimation(R.anim.interrutziones_agiudare)

    }

    private fun playAnimation(@AnimRes animId: Int) {
        val anim = AnimationUtils.loadAnimation(context, animId)
        startAnimation(anim)
    }

    fun isInBounds(bean: BfControlBarPresenter?): Boolean {
        if (controlBar == null || bean == null) return false
        // A repeat needs both the user id and the gift id to match the bound record. A match
        // raises the stored count.
        if (bean.user?.id == controlBar?.user?.id) {
            if(bean.gift?.id == controlBar?.gift?.id){
                advanceTick()
            }
        }

        return bean.user?.id == controlBar?.user?.id && bean.gift?.id == controlBar?.gift?.id
    }

    private fun advanceTick() {
        controlBar?.also {
            it.count++
        }

        // Jumps at once only when the counter was exactly in step. For example, tickCount 3 with
        // count now 4 shows 4 and resets the timer. If the counter is still behind, the tick path
        // catches up instead.
        if (controlBar?.count == tickCount + 1) {
            tickCount++
            showTick(tickCount)
            timer?.resetTime()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ticking resumes after reattach only while a record is still bound.
        if (controlBar != null) {
            restartTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.stop()
    }

    companion object {
        fun BfDetailsPresenter.runOnTick(time:Int){
            controlBar?.also {
                // The counter has caught up, so the view waits for the timer's time value to reach
                // 2 before it hides.
                if(it.count == tickCount){
                    if(time>=2){
                        hide()
                        hideCallback?.invoke(this)
                    }
                }else{
                    // Example: a record bound with count 3 starts at tickCount 1. The next ticks
                    // show 2 and then 3, and reaching 3 resets the timer, so the hide wait starts
                    // over.
                    tickCount++
                    if(it.count == tickCount){
                        timer?.resetTime()
                    }
                    showTick(tickCount)
                }
            }
        }
    }
}
