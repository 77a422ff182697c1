/*
 * A custom view that shows queued presenters one at a time, each as a car animation with an
 * optional car sound and a panel holding the user's avatar, nickname and car name.
 * bitmapCloseableRefType is the entry point. It skips presenters with no car URL or while either
 * of two global flags is set, and drops a fast repeat of the same user id. It then queues the
 * presenter and starts it at once only if the view is gone and not animating. When the SVGA
 * animation finishes, initListener's callback hides the view and starts the next queued presenter,
 * so initView must run first to create the binding. Detaching clears the queue and stops the
 * shared player held in BfMessageHead.tLastCode.
 */
package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import com.opensource.svgaplayer.SVGACallback
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.VisibilitiesJetnewsBinding
import com.velvaro.einsanya.dataprovider.BfRingRtcLogger
import com.velvaro.einsanya.dataprovider.BfRollOutAnimator
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.ResultCallback2
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.spans.BfMessageHead
import app.db.ExecutorHolder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

class BfNaturalOrderWeigher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {
    /**
     * Stays null until initView inflates the layout; most accesses are null-safe, so they do
     * nothing before then.
     */
    internal var binding: VisibilitiesJetnewsBinding? = null

    // Presenters waiting for the current car animation to finish.
    private val pendingQueue = ConcurrentLinkedQueue<BfControlBarPresenter?>()
    public override fun initView(attrs: AttributeSet?) {
        binding = VisibilitiesJetnewsBinding.inflate(LayoutInflater.from(context), this)
    }

    public override fun initListener() {
        // onFinished is what moves the queue forward after the first item: it hides this view,
        // then polls and shows the next presenter if one is waiting.
        binding?.animationImage?.setCallback(object : SVGACallback {
            override fun onFinished() {
                hide()
                val presenter =
                    pendingQueue.poll()
                if (presenter != null) {
                    signSalesId(presenter)
                }
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
    }

    /**
     * After the queue is cleared, a late onFinished finds nothing to show; the shared player is
     * stopped before it is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingQueue.clear()
        BfMessageHead.tLastCode?.stop()
        BfMessageHead.tLastCode?.destroy()
    }

    fun setNextReminderIntervalToAtMost() {
        try {
            // Sets the shared player's volume to 0 when BfAttributeCache.dStatsUpdate is true and
            // to 23 otherwise; any exception is swallowed, so the volume then stays as it was.
            BfMessageHead.tLastCode?.adjustPlayoutVolume(if (BfAttributeCache.dStatsUpdate) 0 else 46 / 2)
        } catch (e: Exception) {
        }
    }

    fun signSalesId(presenter: BfControlBarPresenter) {
        show()
        opusAudioFormat(presenter)
    }

    /**
     * The last accepted user id and the time in milliseconds when it was accepted, used for the
     * repeat check below.
     */
    var dBlockingSubscribe = 0
    var cCancelToast = 0L

    /**
     * Synchronized on this view, so the repeat check, the queueing and the start decision run as
     * one step for each caller.
     */
    @Synchronized
    fun bitmapCloseableRefType(presenter: BfControlBarPresenter?) {
        val carPicUrl: String? = presenter?.user?.car
        if (TextUtils.isEmpty(carPicUrl)) {
            return
        }
        if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true) {
            return
        }

        // A repeat of the last id within 500 ms of it is dropped.
        val id = presenter?.user?.id
        if (id != null) {
            // Example: id 7 is accepted at t=1000 and comes again at 1300, a 300 ms gap, so it is
            // dropped without updating the timestamp; at 1600 the gap is 600 ms, so it passes and
            // the timestamp becomes 1600.
            if (dBlockingSubscribe == id.toInt()) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - cCancelToast < 500) {
                    return
                }
            }
            dBlockingSubscribe = id.toInt()
            cCancelToast = System.currentTimeMillis()
        }
        // Presenters with a null id skip the repeat check and are always queued.
        pendingQueue.offer(presenter)
        // Otherwise the presenter waits in the queue until the running animation's onFinished
        // polls it.
        if (visibility == GONE && binding?.animationImage?.isAnimating != true) {
            val toShow =
                pendingQueue.poll()
            if (toShow != null) {
                signSalesId(toShow)
            }
        }
    }

    fun opusAudioFormat(presenter: BfControlBarPresenter?) {
        // Hides the panel so it appears only with the animation, through one of the three reveal
        // branches below.
        binding?.contentLayout?.visibility = GONE
        binding?.avatarImage?.let { useCachedMetadata(it, presenter?.user?.avatar) }
        BfRingRtcLogger.setOnCommentsSelectedListener(binding?.clickView, presenter?.user?.level)
        val nickname: String? = presenter?.user?.nickname
        // Example: "Alexander" becomes "Alexa...", "Bob" becomes "Bob " and a null nickname
        // becomes an empty string.
        val name =
            if (presenter == null || nickname == null) ""
            else if (nickname.length > 5) "${nickname.substring(0, 5)}..."
            else "${nickname} "
        binding?.titleText?.text =
            name.plus(context?.getString(R.string.pSplashDamage)).plus(" ")
        presenter?.user?.carName
            ?.let { carName -> binding?.subtitleText?.text = carName }
        presenter?.user?.car?.let { car ->
            binding?.animationImage?.visibility = GONE
            // The trailing block holds the reveal steps and is passed to nextRenderTime together
            // with the car URL and the animation view.
            BfRollOutAnimator.nextRenderTime(
                context = context,
                view = binding?.animationImage,
                imageUrl = car,
            ) {
                // Plays the car sound first when there is one, then shows the animation.
                if (!TextUtils.isEmpty(presenter.user?.carSound)) {
                    BfMessageHead.onClassPrepare(presenter.user?.carSound!!,
                        object : ResultCallback2 {
                            // If the sound fails, the animation and panel are still revealed, but
                            // the volume is not changed.
                            override fun onFailed() {
                                (ExecutorHolder.holder.executor as Executor).execute {
                                    binding?.animationImage?.visibility = VISIBLE
                                    binding?.animationImage!!.startAnimation()
                                    binding?.contentLayout?.visibility = VISIBLE
                                    playVerticalAnimation(R.anim.interrutziones_agiudare)
                                }
                            }

                            override fun onSuccesss() {
                                (ExecutorHolder.holder.executor as Executor).execute {
                                    // Only the success path sets the volume, and it does so before
                                    // the animation starts.
                                    setNextReminderIntervalToAtMost()
                                    binding?.animationImage?.visibility = VISIBLE
                                    binding?.animationImage!!.startAnimation()
                                    binding?.contentLayout?.visibility = VISIBLE
                                    playVerticalAnimation(R.anim.interrutziones_agiudare)
                                }
                            }
                        })
                } else {
                    binding?.animationImage?.visibility = VISIBLE
                    binding?.animationImage!!.startAnimation()
                    binding?.contentLayout?.visibility = VISIBLE
                    playVerticalAnimation(R.anim.interrutziones_agiudare)
                }
            }
        }
    }

    /**
     * Runs the given animation resource on the content panel only, not on the SVGA view.
     */
    internal fun playVerticalAnimation(@AnimRes animRes: Int) {
        val animation = AnimationUtils.loadAnimation(context, animRes)
        binding?.contentLayout?.startAnimation(animation)
    }
}
