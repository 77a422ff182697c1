/*
 * A view that shows incoming gift events one at a time in an item view `c` and plays gift
 * animations in an SVGA view `b`. Events arrive through setupPlayQueueForIntent, which posts to
 * the UI thread. There, enqueueGift either shows the event at once or queues it, merging a repeat
 * of the queue's last user and gift by raising its count. Gifts with a non-empty anim also go into
 * pendingAnimations. The `c` hide callback and the SVGA onFinished callback each pull the next
 * entry from their own queue.
 */
package com.velvaro.einsanya.jackson.addedittask.alarm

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
import com.velvaro.einsanya.databinding.RestauraranSorrendbenBinding
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import java.util.LinkedList

/**
 * 礼物动画排队view
 */
class BfGatewayConfiguration @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Animation sources waiting for `b`, played in arrival order.
     */
    private val pendingAnimations = LinkedList<String?>()
    private var binding: RestauraranSorrendbenBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.restauraran_sorrendben, this, false)
        addView(inflate)
        var id = R.id.bandageAvgImagePoption
        val svgaImageView = ViewBindings.findChildViewById<SVGAImageView>(inflate, id)
        if (svgaImageView != null) {
            id = R.id.jednaloLiveGiftItemViewMobilnu
            val nestedBean = ViewBindings.findChildViewById<BfNestedBean>(inflate, id)
            if (nestedBean != null) {
                binding = RestauraranSorrendbenBinding(inflate as RelativeLayout, svgaImageView, nestedBean)
                return
            }
        }
        // `id` still holds the lookup that failed, so the message names the first missing child.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Events waiting for `c`; only its tail is compared when merging repeats.
     */
    private val queue = LinkedList<BfEaseInOut?>()

    //添加队列
    private fun enqueueGift(giftEvent: BfEaseInOut?) {
        if (queue.isEmpty()) {
            if (binding?.c?.visibility == View.VISIBLE) {
                val bean = binding?.c
                // While `c` is visible, an event is dropped when isInBounds returns true for it,
                // and is queued otherwise.
                if (bean!!.isInBounds(giftEvent)) {
                    return
                }
                //放入队列
                queue.offer(giftEvent)
            } else {
                binding?.c?.setMessageNotificationVibration(giftEvent)
            }
        } else {
            try {
                val last = queue.last
                // Example: the tail has user 7, gift 3, count 1, and the new event has user 7,
                // gift 3; the tail's count becomes 2 and no entry is added.
                if (last!!.user?.id == giftEvent?.user?.id) {
                    if (last.gift?.id == giftEvent?.gift?.id) {
                        last.count = last.count + 1
                    } else {
                        //放入队列
                        queue.offer(giftEvent)
                    }
                } else {
                    //放入队列
                    queue.offer(giftEvent)
                }
                // With `c` hidden, its hide callback will not fire, so the head of the queue is
                // shown here.
                if (binding?.c?.visibility == View.GONE) {
                    //从队列取出一条数据展示动画
                    val poll = queue.poll()
                    if (poll != null) {
                        binding?.c?.setMessageNotificationVibration(poll)
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as from the non-null assertion on `last`, is printed and
                // this event is lost.
                e.printStackTrace()
            }
        }
    }

    //播放随行礼物
    private fun playNextAnimation(force: Boolean = false) {
        // onFinished passes force because `b` is still visible when its animation ends.
        if (!force && binding?.b?.visibility != View.GONE) {
            return
        }
        val poll = pendingAnimations.poll()
        poll?.let {
            binding?.b?.visibility = View.VISIBLE
            //加载动画
            BfRollOutAnimator.concatenatedMediaSource(context, binding?.b, poll)
        }
        // When nothing is left, hiding `b` lets the next non-forced call start playback.
        if (poll.isNullOrEmpty()) {
            binding?.b?.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding?.b?.setCallback(object : SVGACallback {
            override fun onFinished() {
                playNextAnimation(true)
            }

            override fun onPause() {}
            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        })
        // Each time `c` hides, it shows the next queued event, so events play back to back.
        binding?.c?.hideCallback = {
            //从队列取出一条数据展示动画
            val poll = queue.poll()
            if (poll != null) {
                binding?.c?.setMessageNotificationVibration(poll)
            }
        }
    }

    /**
     * 传入动画对象
     */
    fun setupPlayQueueForIntent(giftEvent: BfEaseInOut?) {
        // post runs the block on the UI thread, where the callbacks above also touch both queues.
        post {
            enqueueGift(giftEvent)
            if (giftEvent?.gift?.anim?.isNotEmpty() == true) {
                pendingAnimations.offer(giftEvent?.gift?.anim)
                playNextAnimation()
            }
        }
    }


}
