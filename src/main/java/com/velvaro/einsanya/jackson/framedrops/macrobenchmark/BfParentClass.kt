/*
 * Shows incoming gift events and their animations one at a time inside a custom view. Callers hand
 * each event to setupPlayQueueForIntent, which posts the work to the view's message queue. From
 * there the event either goes straight to the gift item view or waits in giftQueue, where repeats
 * of the same user and gift are folded into the tail's count. Animation urls wait separately in
 * animationQueue and play in order on the SVGA view. The listeners set in initListener move both
 * queues forward: hideCallback shows the next event, and onFinished starts the next url.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.EksistererDowiedzBinding
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import java.util.LinkedList

class BfParentClass @JvmOverloads constructor(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * 礼物连击队列
     */
    private var giftQueue = LinkedList<BfControlBarPresenter?>()
    private var binding: EksistererDowiedzBinding? = null

    override fun initView(attrs: AttributeSet?) {
        val rootView: View = LayoutInflater.from(context).inflate(
            R.layout.eksisterer_dowiedz,
            this,
            false
        )
        addView(rootView)
        // 逐个检查布局中必需的控件，缺少时抛出异常
        var viewId = R.id.bandageAvgImagePoption
        val AvgImageP = ViewBindings.findChildViewById<SVGAImageView>(rootView, viewId)
        if (AvgImageP != null) {
            viewId = R.id.jednaloLiveGiftItemViewMobilnu
            val EffectSetGPoption = ViewBindings.findChildViewById<BfDetailsPresenter>(rootView, viewId)
            if (EffectSetGPoption != null) {
                viewId = R.id.luisteraarRecyclerLtrtsurmixlev
                if (ViewBindings.findChildViewById<RecyclerView>(rootView, viewId) != null) {
                    viewId = R.id.niedrigererRecyclerChatGodkjenning
                    if (ViewBindings.findChildViewById<RecyclerView>(rootView, viewId) != null) {
                        viewId = R.id.savininkoLayoutRoomMusicViewLuaithe
                        if (ViewBindings.findChildViewById<BfProjectionDecoder>(rootView, viewId) != null) {
                            // The binding is built only once all five views exist, so binding
                            // stays null if inflation fails.
                            binding = EksistererDowiedzBinding(rootView as RelativeLayout,AvgImageP,EffectSetGPoption)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * 入队操作，以及连打处理
     * @param giftEvent 送礼实体类
     */
    private fun getPrimaryStreamIndex(giftEvent: BfControlBarPresenter?) {
        // With nothing queued, the event is shown at once unless the item view is VISIBLE; a
        // visible view is asked through isInBounds, and the event is queued only when that returns
        // false.
        if (giftQueue.isEmpty()) {
            if (binding?.jednaloLiveGiftItemViewMobilnu?.visibility == View.VISIBLE) {
                if (binding?.jednaloLiveGiftItemViewMobilnu?.isInBounds(giftEvent) == false) {
                    giftQueue.offer(giftEvent)
                }
            } else {
                binding?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(giftEvent)
            }
        } else {
            try {
                val last = giftQueue.last
                // Ids are compared with ==, so two null ids count as equal. Example: the tail is
                // user 7, gift 3, count 2; another event for user 7 and gift 3 raises the tail
                // count to 3, and the new event itself is not queued.
                if (last!!.user?.id == giftEvent?.user?.id) {
                    if (last.gift?.id == giftEvent?.gift?.id) {
                        last.count++
                    } else {
                        giftQueue.offer(giftEvent)
                    }
                } else {
                    giftQueue.offer(giftEvent)
                }
                //礼物条目视图如果已隐藏，则直接从队列首部取数据
                if (binding?.jednaloLiveGiftItemViewMobilnu?.visibility == View.GONE) {
                    val sending = giftQueue.poll()
                    if (sending != null) {
                        binding?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(sending)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Animation urls waiting for the SVGA view, played first in, first out.
     */
    private var animationQueue = LinkedList<String>()
    /**
     * A new url starts only when the animation view is GONE, or when finished says the last one
     * finished, so a running animation is never cut off.
     */
    private fun signSalesId(finished: Boolean = false) {
        if (finished || binding?.bandageAvgImagePoption?.visibility == View.GONE) {
            val url = animationQueue.poll()
            url?.let {
                binding?.bandageAvgImagePoption?.visibility = View.VISIBLE
                BfRollOutAnimator.concatenatedMediaSource(context, binding?.bandageAvgImagePoption, it)
            }
            // An empty queue hides the view, so the next call without finished passes the GONE
            // check and starts at once.
            if (url == null || url.isEmpty()) {
                binding?.bandageAvgImagePoption?.visibility = View.GONE
            }
        }
    }
    override fun initListener() {
        binding?.bandageAvgImagePoption?.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                signSalesId(true)

            }
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
        // Each time the item view hides, it pulls the next queued event, so giftQueue drains one
        // event after another without new calls.
        binding?.jednaloLiveGiftItemViewMobilnu?.hideCallback = {
            val sending = giftQueue.poll()
            if (sending != null) {
                binding?.jednaloLiveGiftItemViewMobilnu?.setMessageNotificationVibration(sending)
            }
        }
    }
    /**
     * 暴露给外界的方法
     * @param giftEvent  送礼实体类
     */
    fun setupPlayQueueForIntent(giftEvent: BfControlBarPresenter?) {
        // post runs the block later through this view's message queue on its UI thread.
        this.post {
            getPrimaryStreamIndex(giftEvent)
            val vap: String? = giftEvent?.gift?.anim
            // Events without an anim url still go through the gift queue above but add nothing to
            // the animation queue.
            if (vap.isNullOrEmpty()) {
                return@post
            }
            animationQueue.offer(vap)
            signSalesId()
        }
    }
}
