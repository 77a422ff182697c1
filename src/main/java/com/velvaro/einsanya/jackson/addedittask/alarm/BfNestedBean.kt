/*
 * Shows one incoming message as an overlay: the sender's nickname, avatar and level, a gift icon
 * and a running count. setMessageNotificationVibration loads a message, shows the view and starts
 * a 200 ms timer, and isInBounds merges later messages from the same user with the same gift by
 * raising the count. Each timer tick is posted to the UI thread as a TimerTickRunnable, which
 * moves the displayed count one step toward the real count. Once the two match and the timer's
 * time reaches 2, the tick hides the view and calls hideCallback.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.utils.WaitTimerTaskImpl
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.ForeshadowNokBinding
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfEaseInOut

class BfNestedBean
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseCustomView(context, attrs, defStyleAttr) {
    // Called with this view by TimerTickRunnable after it hides the view on its own; hide() called
    // directly does not call it.
    var hideCallback: ((View) -> Unit)? = null

    // 当前的msg
    internal var currentInfo: BfEaseInOut? = null
    // Stopped by hide() and when detached, and restarted on attach only while a message is still
    // shown.
    internal var timer: WaitTimerTaskImpl? = null
    private var binding: ForeshadowNokBinding? = null

    // The count on screen. It can lag behind currentInfo.count and catches up one step at a time.
    internal var displayCount = 1

    override fun initView(attrs: AttributeSet?) {
        // Inflated without attaching so that the root can be cast to LinearLayout for the binding,
        // then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.foreshadow_nok, this, false)
        addView(view)
        // 缺少必需的子view时抛出异常
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val countText = ViewBindings.findChildViewById<TextView>(view, R.id.esportatoTvSendGiftNumberGodadka)
            ?: missingView(R.id.esportatoTvSendGiftNumberGodadka)
        val avatarImage = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.lortuImgSendGiftAvatarAfirandin)
            ?: missingView(R.id.lortuImgSendGiftAvatarAfirandin)
        val levelView = ViewBindings.findChildViewById<BfLongClickEvent>(view, R.id.mechanicalImgGreatAlgaks)
            ?: missingView(R.id.mechanicalImgGreatAlgaks)
        val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.saatmiseksTvSendGiftNameDesmarcada)
            ?: missingView(R.id.saatmiseksTvSendGiftNameDesmarcada)
        val giftImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ueabaImgGiftImgMata)
            ?: missingView(R.id.ueabaImgGiftImgMata)
        this.binding = ForeshadowNokBinding(view as LinearLayout,countText,avatarImage,levelView,nameText,giftImage)
        timer = WaitTimerTaskImpl().apply {
            setDelay(200L)
        }
        // Starts hidden, with no current message and the timer stopped.
        hide()
    }

    internal fun showCount(count: Int) {
        // Builds a String, because TextView.setText(Int) would treat the number as a string
        // resource id.
        binding?.countText?.text = "" + count
    }

    override fun show() {
        super.show()
        playAnimation(R.anim.interrutziones_agiudare)
    }

    override fun hide() {
        super.hide()
        playAnimation(R.anim.informacijske_lights)
        // With no current message, isInBounds returns false and pending ticks do nothing.
        currentInfo = null
        timer?.stop()
    }

    /**
     * 是否与当前显示的为同一用户的同一礼物，是则累加数量
     */
    fun isInBounds(vProcBox: BfEaseInOut?): Boolean {
        if (currentInfo == null || vProcBox == null) {
            return false
        }

        // Ids are compared with ==, so two null user ids or two null gift ids also count as equal.
        // A match also raises the count as a side effect.
        if (vProcBox.user?.id == currentInfo?.user?.id && vProcBox.gift?.id == currentInfo?.gift?.id) {
            incrementCount()
        }
        return vProcBox.user?.id == currentInfo?.user?.id && vProcBox.gift?.id == currentInfo?.gift?.id
    }

    private fun incrementCount() {
        currentInfo?.let { it.count = it.count + 1 }
        // The display jumps at once only when it was fully caught up. For example, display 1 and
        // count 1 become count 2, so 2 is shown and the timer is reset. If ticks are still
        // catching up, the count just grows and later ticks reach it.
        if (currentInfo?.count == displayCount + 1) {
            displayCount = displayCount + 1
            showCount(displayCount)
            timer?.resetTime()
        }
    }

    private fun playAnimation(@AnimRes res: Int) {
        val anim = AnimationUtils.loadAnimation(context, res)
        this.startAnimation(anim)
    }

    private fun restartTimer() {
        timer?.resetTime()
        timer?.start(object : WaitTimerTaskImpl.OnTimerTaskListener {
            override fun onRun(nowTime: Long, time: Int) {
                // View.post runs the tick on the UI thread, where the views can be changed safely.
                post(TimerTickRunnable(this@BfNestedBean, time))
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Picks up the countdown again after a detach, which had stopped the timer.
        if (currentInfo != null) {
            restartTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.stop()
    }

    // ----------------------  public  --------------------------
    fun setMessageNotificationVibration(vProcBox: BfEaseInOut?) {
        // A null message is ignored. A new message replaces the old one, and the display starts
        // from 1 no matter what its count is.
        if (vProcBox != null) {
            currentInfo = vProcBox;
            displayCount = 1
            binding?.nameText?.setText(vProcBox.user?.nickname)
            binding?.avatarImage?.let {
                it.useCachedMetadata(vProcBox.user?.avatar)
            }
            binding?.giftImage?.let {
                it.useCachedMetadata(vProcBox.gift?.icon)
            }

            // A level of 0 or null hides the level view.
            if (vProcBox.user?.level == 0 || vProcBox.user?.level == null) {
                binding?.levelView?.visibility = View.GONE
            } else {
                binding?.levelView?.visibility = View.VISIBLE
                BfRingRtcLogger.throwAndSkip(binding?.levelView, vProcBox.user?.level)
            }

            showCount(displayCount);
            show();
            restartTimer();
        }
    }

}

/**
 * Handles one timer tick, holding the time value that the timer reported.
 */
internal class TimerTickRunnable(private val bean: BfNestedBean, private val time: Int) : Runnable {
    override fun run() {
        if (bean.currentInfo != null) {
            if (bean.currentInfo?.count == bean.displayCount) {
                // The view is hidden only when the display matches the real count and the time has
                // reached 2.
                if (time >= 2) {
                    bean.hide();
                    bean.hideCallback?.invoke(bean);
                }
            } else {
                bean.displayCount = bean.displayCount + 1
                if (bean.currentInfo?.count == bean.displayCount) {
                    // When the display catches up, the timer is reset so the countdown to hiding
                    // starts over. For example, with count 4 and display 2, the next ticks show 3
                    // and then 4, and the reset happens on the tick that shows 4.
                    bean.timer?.resetTime();
                }

                bean.showCount(bean.displayCount);
            }
        }
    }

}
