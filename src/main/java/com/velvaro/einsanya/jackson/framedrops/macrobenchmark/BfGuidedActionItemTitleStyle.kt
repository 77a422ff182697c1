/*
 * Shows gift messages through binding.c and plays SVGA animation files through binding.b, each
 * from its own queue. Incoming data is posted to the UI thread, merged into the message queue and,
 * if it carries an animation path, added to the animation queue. The hide callback of binding.c
 * and the finish callback of binding.b each take the next item, so both queues drain through
 * callbacks. Both callbacks go through the nullable binding, so initListener only has an effect
 * once initView has set binding.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.KioskiTakaisinBinding
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import java.util.LinkedList

class BfGuidedActionItemTitleStyle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView(context, attrs, defStyle) {

    /**
     * Animation paths waiting to play; setupPlayQueueForIntent adds to it and playNextAnim takes
     * from it.
     */
    private var animQueue: LinkedList<String> = LinkedList<String>()
    /**
     * Messages waiting for binding.c. A new message from the same user with the same gift id is
     * merged into the last entry by raising its count.
     */
    private var messageQueue: LinkedList<BfControlBarPresenter> =
        LinkedList<BfControlBarPresenter>()
    private var binding: KioskiTakaisinBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.kioski_takaisin, this, false)
        addView(view)
        //逐个查找子 view，缺少时抛出异常
        var id = R.id.bandageAvgImagePoption
        val svgaView = ViewBindings.findChildViewById<SVGAImageView>(view, id)
        if (svgaView != null) {
            id = R.id.jednaloLiveGiftItemViewMobilnu
            val detailsView = ViewBindings.findChildViewById<BfDetailsPresenter>(view, id)
            if (detailsView != null) {
                // binding is set only when both children exist; otherwise initView throws before
                // any binding?. call can reach a view.
                binding = KioskiTakaisinBinding(view as RelativeLayout, svgaView, detailsView)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * 获取一个消息
     */
    private fun addMessage(message: BfControlBarPresenter?) {
        //消息队列为空
        if (messageQueue.isEmpty()) {
            //消息是否正在显示，显示时视情况进入队列
            if (binding?.c?.visibility == View.VISIBLE) {
                // While a message is showing, one for which isInBounds returns true is not queued,
                // and neither is one that gets a null result.
                if (binding?.c?.isInBounds(message) == false) {
                    messageQueue.offer(message)
                }
            } else {
                binding?.c?.setMessageNotificationVibration(message)
            }
        } else {
            try {
                val lastMessage = messageQueue.last
                // Example: the queue ends with user 7, gift 3, count 1; another user 7, gift 3
                // raises that count to 2 instead of adding an entry.
                if (lastMessage.user?.id == message?.user?.id) { //是否还是同一个用户连送，是否是同一个礼物
                    if (lastMessage.gift?.id == message?.gift?.id) {
                        lastMessage.count++
                    } else {
                        messageQueue.offer(message)
                    }
                } else {
                    messageQueue.offer(message)
                }
                // With binding.c hidden and the queue non-empty, the head of the queue is shown at
                // once.
                if (binding?.c?.visibility == View.GONE) { //消息已隐藏，展示下一条
                    val next = messageQueue.poll()
                    if (next != null) {
                        binding?.c?.setMessageNotificationVibration(next)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 播放队列中的下一个SVGA文件，force 为 false 时只在没有动画显示时播放
     */
    private fun playNextAnim(force: Boolean = false) {
        // force skips the visibility check; onFinished uses it because the view is still VISIBLE
        // when an animation ends.
        if (force || (binding != null && binding?.b?.visibility == View.GONE)) { //动画是否是隐藏的
            //取出下一个动画
            val anim = animQueue.poll()
            if (anim != null) {
                binding?.b?.visibility = View.VISIBLE
                BfRollOutAnimator.concatenatedMediaSource(
                    context,
                    binding?.b,
                    anim
                )
            }
            // Hiding the view when nothing is left lets the next non-forced call pass the GONE
            // check.
            if (anim == null || anim.isEmpty()) {
                binding?.b?.visibility = View.GONE
            }
        }
    }


    override fun initListener() {
        binding?.b?.setCallback(object : SVGACallback {
            override fun onPause() {
            }

            override fun onFinished() {
                if (binding?.b?.visibility == View.VISIBLE) {

                }
                playNextAnim(true)
            }

            override fun onRepeat() {
            }

            override fun onStep(i: Int, v: Double) {
            }
        })
        // Each time binding.c hides, the next queued message is shown, so the queue drains one
        // message per hide.
        binding?.c?.hideCallback = {
            val next = messageQueue.poll()
            if (next != null) {
                binding?.c?.setMessageNotificationVibration(next)
            }
        }
    }

    /**
     * 获取实际的数据，进行信息的展示和动画的播放
     */
    fun setupPlayQueueForIntent(bPaymentPending: BfControlBarPresenter?) {
        // post defers the work to the UI thread, where the callbacks that also touch both queues
        // run.
        post {
            addMessage(bPaymentPending)
            //观察到是否含有特效动画
            val bl = bPaymentPending?.gift?.anim != null && bPaymentPending.gift?.anim?.isNotEmpty() == true
            if (bl) {
                animQueue.offer(bPaymentPending?.gift?.anim) //加入到播放队列
                // Not forced: the animation starts now only if binding.b is GONE; otherwise it
                // waits for onFinished.
                playNextAnim()
            }
        }

    }

}
