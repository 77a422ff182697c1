/*
 * A custom view that plays car entrance items one at a time, kept in a queue.
 * bitmapCloseableRefType filters and enqueues an item, and starts it right away when the view is
 * hidden and idle. display fills in the user's avatar, title and car name, then shows the view.
 * The car animation starts in one of two ways: directly when there is no car sound, or through
 * PlaybackResultCallback after BfMessageHead.onClassPrepare reports back. When the SVGA animation
 * finishes, onFinished hides the view and takes the next item from the queue. Detaching clears the
 * queue and stops and destroys BfMessageHead.tLastCode.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.opensource.svgaplayer.SVGACallback
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VisibilitiesJetnewsBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.spans.BfMessageHead
import java.util.concurrent.ConcurrentLinkedQueue

class BfInvalidResponseCodeException @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCustomView(context, attrs, defStyleAttr) {

    /**
     * Stays null until initView inflates it, so most access is null-safe; the `!!` calls that
     * start the animation throw if it is still null.
     */
    var binding: VisibilitiesJetnewsBinding? = null
    /**
     * Holds items waiting to play. bitmapCloseableRefType and onFinished take items out with poll;
     * the view's own callbacks and external callers may add to it from different threads.
     */
    var queue = ConcurrentLinkedQueue<BfEaseInOut?>()
    /**
     * Together with lastToastTime, stores the last user id accepted and when it was accepted, in
     * milliseconds, for the 500 ms duplicate filter.
     */
    var lastUserId = 0
    var lastToastTime = 0L
    /**
     * Set by onFinished to the next queued item, or to null when the queue is empty.
     */
    var pendingItem: BfEaseInOut? = null

    override fun initView(attrs: AttributeSet?) {
        binding = VisibilitiesJetnewsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setPlayoutVolume(volume: Int) {
        try {
            // Any exception is swallowed, so a volume change can never make show, hide or
            // applySuccess fail.
            BfMessageHead.tLastCode?.adjustPlayoutVolume(volume)
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The queue is emptied first so no queued item plays after the view leaves the window.
        queue.clear()
        BfMessageHead.tLastCode?.stop()
        BfMessageHead.tLastCode?.destroy()
    }

    fun bindUser(item: BfEaseInOut?) {
        // The content stays hidden until a silent animation starts or PlaybackResultCallback makes it visible.
        binding?.contentLayout?.visibility = View.GONE
        binding?.avatarImage?.useCachedMetadata(item?.user?.avatar)
        BfRingRtcLogger.setOnCommentsSelectedListener(binding?.clickView, item?.user?.level)
        val userNickname = item?.user?.nickname
        val nickname = if (item != null && userNickname != null) {
            // Example: a 10-character nickname becomes its first 5 characters plus "..." with no
            // space, while "Bob" becomes "Bob " with a trailing space.
            if (userNickname.length > 5) item.user?.nickname?.substring(0, 5) + "..." else item.user?.nickname + " "
        } else {
            ""
        }
        binding?.titleText?.text = "$nickname${context?.getString(R.string.pSplashDamage)} "
        item?.user?.carName?.let {
            binding?.subtitleText?.text = it
        }
        val car = item?.user?.car
        if (item != null && car != null) {
            binding?.animationImage?.visibility = View.GONE
            BfRollOutAnimator.nextRenderTime(context, binding?.animationImage, car) {
                // 没有车辆音效时直接播放动画，否则先加载音效
                if (TextUtils.isEmpty(item.user?.carSound)) {
                    binding?.contentLayout?.visibility = View.VISIBLE
                    binding?.animationImage!!.startAnimation()
                } else {
                    // This branch runs only when carSound is non-empty. The callback then starts
                    // the animation whether preparing the sound succeeds or fails.
                    BfMessageHead.onClassPrepare(item.user?.carSound!!, PlaybackResultCallback(this))
                }
            }
        }
    }

    override fun show() {
        super.show()
        // The view plays at volume 23 while shown; hide sets the volume back to 0.
        setPlayoutVolume(23)
    }

    override fun hide() {
        super.hide()
        setPlayoutVolume(0)
    }

    /**
     * 动画结束 - SVG动画播放完成后的回调
     */
    private fun onFinished() {
        // 隐藏当前车辆动画显示
        hide()

        // 从队列中获取下一个要播放的车辆信息
        pendingItem = queue.poll()

        // 如果有待播放的项目，则显示它
        pendingItem?.let {
            // The next item goes through the same bindUser and show path, so the queue keeps
            // draining one finished animation at a time.
            display(it)
        }
    }


    /**
     * 展示车辆进场动画效果
     * @param item 要展示的车辆数据对象
     */
    fun display(item: BfEaseInOut) {
        // 绑定车主用户信息到UI上（头像、昵称、车辆名称等）
        bindUser(item)
        // 显示动画布局
        show()
    }

    /**
     * 加入一个车辆动画到队列中
     * @param item 入场动画对象
     */
    @Synchronized
    fun bitmapCloseableRefType(
        item: BfEaseInOut?
    ) {
        // Items with no car are dropped. Everything is also dropped while qSetValues is "0" or
        // oDecodeInsn is true.
        if (TextUtils.isEmpty(item?.user?.car) || BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true) return
        val userId = item?.user?.id
        // Example: user 42 arrives at t=1000 and again at t=1300, so the second is dropped; an
        // arrival at t=1600 is accepted. Items whose id is null are never filtered.
        if (userId != null && lastUserId == userId && System.currentTimeMillis() - lastToastTime < 500) {
            return
        }
        if (userId != null) {
            lastUserId = userId
            lastToastTime = System.currentTimeMillis()
        }
        queue.offer(item)
        // The item plays at once only when the view is gone and no animation is running; otherwise
        // it waits in the queue until onFinished polls it.
        if (visibility == GONE && binding?.animationImage?.isAnimating != true) {
            val currentItem = queue.poll()
            if (currentItem != null) {
                display(currentItem)
            }
        }

    }

    /**
     * Plays the given view animation resource on contentLayout only, not on the whole view.
     */
    fun isVerticalVideo(@AnimRes animRes: Int) {
        val animation: Animation = AnimationUtils.loadAnimation(context, animRes)
        binding?.contentLayout?.startAnimation(animation)
    }


    override fun initListener() {
        // The SVGA finish callback is the only trigger that advances the queue; the other
        // callbacks do nothing.
        binding?.animationImage?.setCallback(callback = object : SVGACallback {
            override fun onFinished() {
                this@BfInvalidResponseCodeException.onFinished()
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        })
    }
}
