/*
 * Runs a one-at-a-time feed of items inside a custom view, with a live front-camera preview behind
 * it. formatAndFilter loads pages into items, and endSliderDragBetweenValues draws items[index].
 * Drawing starts a one-second Timer whose ticks go through tickHandler on the handler's thread.
 * Each tick advances tickCount, and after 10 ticks, or a tap on binding.d, the code reports the
 * outcome and moves index on. A tap on binding.f followed by the item's reside tick schedules a
 * one-second hideTimer, which hands the item to the activity. cachePath must be called first,
 * because the camera binding, the dialog and the hand-off all go through activity.
 */
package com.velvaro.einsanya.jackson.subscription.alarm

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfHprofWriterHelperFragmentDialog
import com.velvaro.einsanya.databinding.ArchivovatMatchenBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfCropWrap
import com.velvaro.einsanya.ffmpeg.BfDecryptionResource
import com.velvaro.einsanya.jackson.subscription.BfAttributeCacheActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.util.Timer
import java.util.TimerTask

class BfNicknameFragment : BaseCustomView {

    /**
     * Built by hand in initView. Almost every other method reads it through the lettered fields,
     * so it is null until initView has run.
     */
    private var binding: ArchivovatMatchenBinding? = null
    /**
     * Set only by cachePath. Needed as the camera's lifecycle owner, the dialog's fragment manager
     * and the receiver of the hand-off.
     */
    private var activity: BfAttributeCacheActivity? = null
    /**
     * Position in items of the item on screen. It only grows, and can reach items.size, which
     * means nothing is drawn until more items arrive.
     */
    private var index = 0
    /**
     * Only ever appended to, one loaded page at a time, so indexes already shown stay valid.
     */
    private val items = ArrayList<BfCropWrap>()
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * True once binding.f was tapped on the current item. Reset to false whenever index advances.
     */
    private var clicked = false
    /**
     * Set when tickCount reaches the current item's reside value. Reset to false whenever index
     * advances.
     */
    private var notifyHidden = false
    /**
     * Seconds counted on the current item. The item advances at 10.
     */
    private var tickCount = 0
    /**
     * Repeats every 1000 ms while an item is counting down. It is cancelled and nulled before a
     * new one is made, so at most one posts ticks.
     */
    private var progressTimer: Timer? = null
    /**
     * One-shot 1000 ms timer for the hand-off to the activity. Being non-null is what stops the
     * hand-off being scheduled twice for one item.
     */
    private var hideTimer: Timer? = null
    private var overlay: BfAppBarOverlay? = null
    /**
     * Read once at construction from the "xFallbackLocale" entry and cast to Boolean. While true,
     * j and l are shown with a hint string. The first tap on f writes false back under the same
     * key.
     */
    private var newClient = BfLocalStatisticStreamItemHolder.getMemberIds(context, "xFallbackLocale", true) as Boolean
    /**
     * Set by pause when a timer was running or the video was playing. It makes resume restart
     * them, and it keeps the playing callback from re-running its setup while set.
     */
    private var resumeVideo = false
    /**
     * Recreated per item by currentProgressPercent, and paused and resumed with the view.
     */
    private var scaleAnimator: ObjectAnimator? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates without attaching and then adds the layout, so the root can be cast to
     * RelativeLayout for the binding.
     */
    override fun initView(attrs: AttributeSet?) {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.archivovat_matchen, this, false)
        addView(layout)

        // Looks up a child view and fails with the resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(id))

        val actualisationesVideoCardviewKohanduv: CardView =
            findRequired(R.id.actualisationesVideoCardviewKohanduv)
        val alacsonyabbAnimatorXifrat: View = findRequired(R.id.alacsonyabbAnimatorXifrat)
        val aprobouLayoutNextGua: LinearLayout = findRequired(R.id.aprobouLayoutNextGua)
        val constrastImgBreakMaksimiresoluutio: BfLongClickEvent =
            findRequired(R.id.constrastImgBreakMaksimiresoluutio)
        val controllendeSvgNotClickKontaktbillede: RelativeLayout =
            findRequired(R.id.controllendeSvgNotClickKontaktbillede)
        val emojiSvgAutomaticClickUnclean: SVGAImageView =
            findRequired(R.id.emojiSvgAutomaticClickUnclean)
        val endirImgNotVideoAvatarMall: RoundedImageView =
            findRequired(R.id.endirImgNotVideoAvatarMall)
        val erandeidTvHintTextGuided: TextView = findRequired(R.id.erandeidTvHintTextGuided)
        // Only checked for presence
        findRequired<ProgressBar>(R.id.flurryAllLoadingZobacz)
        val geoLayoutGuideGovernativi: LinearLayout =
            findRequired(R.id.geoLayoutGuideGovernativi)
        val hazikubalikiPreviewViewAplikacijom: PreviewView =
            findRequired(R.id.hazikubalikiPreviewViewAplikacijom)
        val huaiImgGuideAzillionmonkeys: BfLongClickEvent =
            findRequired(R.id.huaiImgGuideAzillionmonkeys)
        val iliyohifadhiwaTvCallAgeNastavljenem: TextView =
            findRequired(R.id.iliyohifadhiwaTvCallAgeNastavljenem)
        val irabaztekoVideoViewFiltrujte: VideoView =
            findRequired(R.id.irabaztekoVideoViewFiltrujte)
        val jhsLayoutAnimatorRelx: RelativeLayout = findRequired(R.id.jhsLayoutAnimatorRelx)
        val kaitanTvCallAddressDziecka: TextView =
            findRequired(R.id.kaitanTvCallAddressDziecka)
        findRequired<RelativeLayout>(R.id.octacatLayoutMeRibbon)
        val okienkowegoImgCallSexLdrsw: BfLongClickEvent =
            findRequired(R.id.okienkowegoImgCallSexLdrsw)
        findRequired<LinearLayout>(R.id.postimetLayoutNameAutrui)
        findRequired<RelativeLayout>(R.id.renesasLayoutOtherYoyote)
        val runningImgLoveTypeface: BfLongClickEvent = findRequired(R.id.runningImgLoveTypeface)
        val sangLayoutHeadAmealikwa: RelativeLayout = findRequired(R.id.sangLayoutHeadAmealikwa)
        val sistemaImgMoreDuplikatbilletter: BfLongClickEvent =
            findRequired(R.id.sistemaImgMoreDuplikatbilletter)
        val stacksizeTvCallNamePia: TextView = findRequired(R.id.stacksizeTvCallNamePia)
        val utworySvgClickSpeciale: SVGAImageView = findRequired(R.id.utworySvgClickSpeciale)
        val vahvistusikkunaLayoutCallSexStone: LinearLayout =
            findRequired(R.id.vahvistusikkunaLayoutCallSexStone)
        val zustellungLayoutMatchingUradar: RelativeLayout =
            findRequired(R.id.zustellungLayoutMatchingUradar)
        // Arguments are positional and must stay in the binding constructor's order, or views land
        // in the wrong lettered fields.
        binding = ArchivovatMatchenBinding(
            layout as RelativeLayout,
            actualisationesVideoCardviewKohanduv,
            alacsonyabbAnimatorXifrat,
            aprobouLayoutNextGua,
            constrastImgBreakMaksimiresoluutio,
            controllendeSvgNotClickKontaktbillede,
            emojiSvgAutomaticClickUnclean,
            endirImgNotVideoAvatarMall,
            erandeidTvHintTextGuided,
            geoLayoutGuideGovernativi,
            hazikubalikiPreviewViewAplikacijom,
            huaiImgGuideAzillionmonkeys,
            iliyohifadhiwaTvCallAgeNastavljenem,
            irabaztekoVideoViewFiltrujte,
            jhsLayoutAnimatorRelx,
            kaitanTvCallAddressDziecka,
            okienkowegoImgCallSexLdrsw,
            runningImgLoveTypeface,
            sangLayoutHeadAmealikwa,
            sistemaImgMoreDuplikatbilletter,
            stacksizeTvCallNamePia,
            utworySvgClickSpeciale,
            vahvistusikkunaLayoutCallSexStone,
            zustellungLayoutMatchingUradar,
        )

        // The overlay is given v and g with two SVGA asset paths up front, and again later when
        // those views are revealed.
        overlay = BfAppBarOverlay()
        overlay!!.isLambdaInvoke(context, binding?.v!!, "anim/mengembangkan_flipped.svga")
        overlay?.isLambdaInvoke(context, binding?.g!!, "anim/kanaluploads_gebruikers.svga")
    }

    /**
     * Re-runs the camera bind on every resume.
     */
    override fun resume() {
        super.resume()
        applyIntersectionAddsTlsScsvForFallback(binding?.k!!)
        // When the activity reports getStillSize, the activity's own previousTotalItemCount is
        // called instead of restarting playback.
        if (activity != null && activity!!.getStillSize()) {
            activity?.previousTotalItemCount()
        } else {
            // Returns while the activity's progress view is visible. resumeVideo is left set, so a
            // later resume can still restart the countdown.
            if (activity?.binding?.progress != null && activity?.binding?.progress?.visibility == View.VISIBLE) {
                return
            }
            // resumeVideo is set only by pause when a video was playing or the tick timer was
            // running. Without it, no playback is resumed and no timer is restarted here.
            if (!resumeVideo) {
                return
            }

            if (binding!!.n != null) {
                if (!binding!!.n.isPlaying()) {
                    // resume playback of the paused video
                    binding!!.n.resume()
                }
            }

            // The 10-second scale animation carries on from where pause froze it, not from zero.
            if (scaleAnimator?.isPaused == true) {
                scaleAnimator?.resume()
            }

            //重新启动计时器
            progressTimer = Timer()
            // First tick after 1000 ms, then every 1000 ms. The Timer thread posts what = 2 so
            // tickHandler runs the UI work on the handler's thread, not the Timer thread.
            progressTimer!!.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 2
                    tickHandler.sendMessage(message)
                }
            }, 1000, 1000)
        }
        // Cleared only when resume runs to the end, including the getStillSize branch.
        this.resumeVideo = false
    }

    /**
     * The future's listener runs on the main executor. If activity is still null, the !! inside
     * imageViewTargetFactory throws within the try, and the exception is only printed.
     */
    private fun applyIntersectionAddsTlsScsvForFallback(view: PreviewView) {
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            {
                try {
                    cameraProvider = cameraProviderFuture.get()
                    imageViewTargetFactory(cameraProvider!!, view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, ContextCompat.getMainExecutor(context)
        )
    }

    private fun imageViewTargetFactory(
        cameraProvider: ProcessCameraProvider,
        previewView: PreviewView,
    ) {
        // Unbinding first lets cachePath and each resume rebind without stacking use cases on the
        // same provider.
        cameraProvider.unbindAll()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // 使用前置摄像头
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        // Bound to the activity's lifecycle, so CameraX stops and starts the preview with the
        // activity.
        cameraProvider.bindToLifecycle(
            activity!!,
            cameraSelector,
            preview
        )
    }

    /**
     * Shows the dialog under the tag "reportListDialogFragment". Nothing happens while activity,
     * and so its fragment manager, is null.
     */
    private fun streamHistoryTable(){
        val fragDialog: DialogFragment = BfHprofWriterHelperFragmentDialog()

        val bundle = Bundle()

        val fm: FragmentManager? = activity?.supportFragmentManager
        if(fm!=null){
            fragDialog.show(
                fm,
                "reportListDialogFragment"
            )
        }
    }

    /**
     * Entry point after construction. It stores the activity, starts the preview and requests the
     * first page with type 1, which draws once it arrives.
     */
    fun cachePath(activity: BfAttributeCacheActivity) {
        this.activity = activity
        applyIntersectionAddsTlsScsvForFallback(binding?.k!!)
        formatAndFilter(1)
    }


    /**
     * Shows o and grows currentView's scaleX from 0 to 1 over 10000 ms. That matches the 10
     * one-second ticks after which tickHandler advances.
     */
    fun currentProgressPercent(currentView: View) {
        binding?.o?.visibility = View.VISIBLE
        scaleAnimator =  ObjectAnimator.ofFloat(currentView, "scaleX", 0.0f, 1f)
        scaleAnimator?.duration = 10000
        scaleAnimator?.start()
    }

    /**
     * Draws items[index] and starts its countdown, fetching ahead when the list runs low.
     */
    fun endSliderDragBetweenValues() {
        try {
            // Fetches ahead when fewer than two items remain from index on. For example, 5 items
            // at index 4 gives 1 and fetches; at index 3 it gives 2 and does not.
            if (items.size - index < 2) {
                formatAndFilter(2)
            }

            // When index is past the end, nothing is drawn here. The type 2 load draws instead,
            // once it adds an item at index.
            if (items.size - 1 >= index) {

                binding?.s?.visibility = View.VISIBLE

                // An opinion of 1 picks one background for w and one image for q. Any other value
                // picks the other pair.
                if(items[index].hemimorphic.opinion == 1){
                    binding?.w?.setBackgroundResource(
                        R.drawable.paggamit_frontowej
                    )
                    binding?.q?.getTotalSpaceChange("sorra_nummeret_maxcode.png")
                }else{
                    binding?.w?.setBackgroundResource(
                        R.drawable.notiert_deflated
                    )
                    binding?.q?.getTotalSpaceChange("quickaccesswallet_iletilerini_skeletonlabs.png")
                }
                binding?.u?.text = items[index].hemimorphic.spongeous
                binding?.m?.text = items[index].hemimorphic.helispot.toString()
                binding?.p?.text = items[index].hemimorphic.viscerocranium

                binding?.b?.visibility = View.GONE
                binding?.x?.visibility = View.VISIBLE
                binding?.v?.visibility = View.GONE
                binding?.g?.visibility = View.GONE

                // the item has a video to play
                if(!TextUtils.isEmpty(items[index].empathize)){

                    binding?.h?.visibility = View.GONE
                    binding?.n?.setUrl(items[index].empathize) //设置视频地址
                    binding?.n?.setMute(true)
                    binding?.n?.setLooping(true)
                    binding?.n?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
                    binding?.n?.start() //开始播放，不调用则不自动播放
                    binding?.n?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                        override fun onPlayStateChanged(playState: Int) {
                            // 3: playing
                            if (playState == 3 && !resumeVideo) {
                                //开始播放
                                binding?.b?.visibility = View.VISIBLE
                                binding?.x?.visibility = View.GONE
                                binding?.f?.visibility = View.VISIBLE
                                binding?.d?.visibility = View.VISIBLE
                                // The hint views and text appear only while the newClient flag is
                                // true.
                                if(newClient){
                                    binding?.j?.visibility = View.VISIBLE
                                    binding?.l?.visibility = View.VISIBLE
                                    binding?.i?.setText(
                                        context.getString(R.string.jButtonPanel)
                                    )
                                }else{
                                    binding?.j?.visibility = View.GONE
                                    binding?.l?.visibility = View.GONE
                                }

                                //统计事件
                                nodeEndsByRegion(items[index].facile.toString(), "0","0", items[index].hemimorphic.tanghan.toString())

                                currentProgressPercent(binding?.c!!)
                                binding?.c?.visibility = View.VISIBLE

                                // Cancels any earlier timer first, so a repeated playing callback
                                // for the same item does not leave two timers ticking.
                                if (progressTimer != null) {
                                    progressTimer!!.cancel()
                                    progressTimer = null
                                }
                                //重新启动计时器
                                progressTimer = Timer()
                                progressTimer!!.schedule(object : TimerTask() {
                                    override fun run() {
                                        val message = Message()
                                        message.what = 2
                                        tickHandler.sendMessage(message)
                                    }
                                }, 1000, 1000)
                            }
                        }

                        override fun onPlayerStateChanged(playerState: Int) {}
                    })
                }else{
                    // Image path: h shows the item's zoomimic through useCachedMetadata, and the
                    // player views b and x are hidden.
                    binding?.h?.visibility = View.VISIBLE

                    binding?.f?.visibility = View.VISIBLE
                    binding?.b?.visibility = View.GONE
                    binding?.x?.visibility = View.GONE
                    binding?.d?.visibility = View.VISIBLE

                    if(newClient){
                        binding?.j?.visibility = View.VISIBLE
                        binding?.l?.visibility = View.VISIBLE
                        binding?.i?.setText(
                            context.getString(R.string.jButtonPanel)
                        )
                    }else{
                        binding?.j?.visibility = View.GONE
                        binding?.l?.visibility = View.GONE
                    }

                    // Same as the video path: the 10-second animation, an action "0" report and a
                    // fresh one-second timer, started right away.
                    currentProgressPercent(binding?.c!!)
                    binding?.c?.visibility = View.VISIBLE
                    //统计事件
                    nodeEndsByRegion(items[index].facile.toString(), "0","0", items[index].hemimorphic.tanghan.toString())
                    binding?.h?.let { useCachedMetadata(it, items[index].hemimorphic.zoomimic) }
                    if (progressTimer != null) {
                        progressTimer!!.cancel()
                        progressTimer = null
                    }
                    //重新启动计时器
                    progressTimer = Timer()
                    progressTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            val message = Message()
                            message.what = 2
                            tickHandler.sendMessage(message)
                        }
                    }, 1000, 1000)
                }
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Type 1 draws the first item once the list has loaded. Any other type appends to items and
     * draws only when index had run past the end and now has an item.
     * A bubbleheaded value of 0 is treated as success; any other value shows sulphisoxazole as a
     * toast.
     */
    fun formatAndFilter(type: Int) {
        // Runs on the main dispatcher, so items is changed on the main thread, the same thread the
        // ticks and clicks read it on.
        CoroutineScope(Dispatchers.Main).launch {
            // With no helper instance, nothing is loaded and no message is shown.
            val helper = BfSqliteDatabaseTestHelper.instance?: return@launch
            val metaInfo= helper.getDbValue{ it.formatAndFilter()}
            metaInfo?.let {
                if(it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS){
                    //成功
                    val drawn = index < items.size
                    // A null payload or null starlike adds nothing. A type 2 call then draws
                    // nothing, and a type 1 call still runs endSliderDragBetweenValues, which
                    // requests a type 2 page.
                    val data = it.hua as BfDecryptionResource?
                    data?.starlike?.let { it1 ->
                        items.addAll(
                            it1
                        )
                    }
                    // drawn is taken before the append. For example, with index 3 and 3 items
                    // nothing was on screen, so a page of 5 draws items[3]. With index 2 and 3
                    // items the current item is kept.
                    if(type == 1 || (!drawn && index < items.size)){
                        endSliderDragBetweenValues()
                    }
                }
                if(it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS){
                    //失败
                    ToastUtils.show(activity,it.sulphisoxazole)
                }
            }
        }
    }

    /**
     * Tapping f marks the item as clicked, and d skips to the next item.
     */
    override fun initListener() {
        binding?.f?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(currentView: View) {
                // Guards the items[index] lookups below when nothing has loaded.
                if (items.size == 0) {
                    return
                }
                binding?.v?.visibility = View.VISIBLE
                // Replays the SVGA on v for each tap.
                overlay?.isLambdaInvoke(context, binding?.v!!, "anim/mengembangkan_flipped.svga")

                clicked = true
                if(!notifyHidden){
                    // The r image shown depends on whether the item's reside tick has passed yet.
                    binding?.r?.getTotalSpaceChange("tableofcontents_iog_notifikationsprofiler.png")
                }
                // The flag is persisted as false on the first tap, so the hint is not shown again.
                if (newClient) {
                    BfLocalStatisticStreamItemHolder.registerByPlugin(
                        context,
                        "xFallbackLocale",
                        false
                    )
                    newClient = false
                    binding?.j?.visibility = View.GONE
                    binding?.l?.visibility = View.GONE
                }
                // Reports the tap with action "2".
                nodeEndsByRegion(items[index].facile.toString(), "2", "0", items[index].hemimorphic.tanghan.toString())

                // Same check as in tickHandler, so the hand-off is scheduled by whichever comes
                // second, the tap or the reside tick, and only once per item.
                if(clicked && notifyHidden && hideTimer == null){

                    binding?.r?.getTotalSpaceChange("eemalda_boaan.png")

                    // Stops the countdown so the item does not advance under the pending hand-off.
                    if (progressTimer != null) {
                        progressTimer?.cancel()
                        progressTimer = null
                    }

                    binding?.d?.visibility = View.GONE

                    hideTimer = Timer()
                    // After 1000 ms, what = 3 goes to timerHandler, which passes items[index] to
                    // the activity.
                    hideTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            val message = Message()
                            message.what = 3
                            timerHandler.sendMessage(message)
                        }
                    }, 1000)


                }
            }
        })
        binding?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(currentView: View) {
                previousTotalItemCount()

            }
        })
        // Registers e and t as well, so callers need only initListener.
        verticalPositionMinimum()
    }

    // Reports the action taken on the current item
    fun nodeEndsByRegion(videoId:String?,action:String?,secondAction:String?, targetUserId:String?){
        // Fire-and-forget report on its own main-thread coroutine. Codes in use are "0","0" when
        // shown, "2","0" on tap, "1","0" when moving on, and "0","1" when skipped after the
        // hand-off conditions were met.
        CoroutineScope(Dispatchers.Main).launch {
            val helper = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val metaInfo = helper.getDbValue {
                it.nodeEndsByRegion(
                    videoId,
                    action,
                    secondAction,
                    targetUserId
                )
            }
            metaInfo?.run {
                if (this.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val data = this.hua as BfAudioTimestampPoller?
                }
                if (this.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                    // failures are not reported
                }
            }
        }
    }

    /**
     * Freezes the countdown, video and animation. Only what was active is flagged for resume.
     */
    override fun pause() {
        super.pause()

        // resumeVideo is set only if a countdown was running, so an item already waiting on its
        // hand-off stays paused after resume.
        if (progressTimer != null) {
            progressTimer?.cancel()
            progressTimer = null
            resumeVideo = true
        }
        if(binding?.n?.isPlaying!!){
            //正在播放
            // 暂停播放
            if (binding?.n != null) {

                binding?.n?.pause()

                resumeVideo = true
            }
        }

        if(scaleAnimator!=null){
            scaleAnimator?.pause()
        }

    }


    /**
     * Skips the current item: it stops the countdown, hides its controls, reports the outcome,
     * moves index on and draws the next item.
     */
    fun previousTotalItemCount() {
        if (progressTimer != null) {
            progressTimer!!.cancel()
            progressTimer = null
        }

        binding?.r?.getTotalSpaceChange("antigo_obi_meghaladja.png")

        binding?.d?.visibility = View.GONE

        binding?.j?.visibility = View.GONE
        binding?.l?.visibility = View.GONE

        binding?.o?.visibility = View.GONE

        binding?.f?.visibility = View.GONE

        // The report depends on whether the item had been tapped and reached reside: "0","1" if
        // so, "1","0" if not.
        if(clicked && notifyHidden) {
            nodeEndsByRegion(items[index].facile.toString(), "0", "1", items[index].hemimorphic.tanghan.toString())
        }else{
            nodeEndsByRegion(items[index].facile.toString(), "1", "0", items[index].hemimorphic.tanghan.toString())
        }

        // Cancelling before index++ keeps a pending hand-off from firing with the next item, since
        // timerHandler reads items[index] when it runs.
        hideTimer?.cancel()
        hideTimer = null
        index++
        clicked = false
        notifyHidden = false
        // The next item's count starts from zero, so its reside and 10-tick checks line up.
        tickCount = 0

        // Releases the player so the next item's setUrl starts fresh.
        if(binding?.n != null){
            binding?.n?.release()
        }

        endSliderDragBetweenValues()
    }

    /**
     * Stops the countdown and releases the player.
     */
    fun userNewsResources(){
        if (progressTimer != null) {
            progressTimer?.cancel()
        }
        if(binding?.n!=null){
            binding?.n?.release()
        }
    }

    /**
     * Wires the exit and dialog taps, e to finish the activity and t to open the dialog.
     */
    fun verticalPositionMinimum(){

        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(currentView: View) {

                activity?.finish()
            }
        })
        binding?.t?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(currentView: View) {

                streamHistoryTable()
            }
        })
    }


    /**
     * Created on the thread that builds the view, so the Timer's what = 2 messages run there.
     */
    private val tickHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 2) {
                // One increment per one-second tick.
                tickCount++

                if(items[index].reside == tickCount){
                    // Reached when tickCount equals the item's reside value. It also shows g with
                    // its animation and switches the hint text.
                    notifyHidden = true
                    binding?.g?.visibility = View.VISIBLE
                    overlay?.isLambdaInvoke(context, binding?.g!!, "anim/kanaluploads_gebruikers.svga")
                    binding?.i?.setText(context.getString(R.string.eSelectedRecipient))
                }

                // Until the item is tapped, the r image is refreshed on every tick.
                if(!clicked){
                    binding?.r?.getTotalSpaceChange("kompromisszumok_glavna.png")
                }

                // Mirrors the tap path: if the tap came earlier, this tick schedules the hand-off
                // and stops the countdown.
                if(clicked && notifyHidden && hideTimer == null){


                    binding?.r?.getTotalSpaceChange("eemalda_boaan.png")

                    if (progressTimer != null) {
                        progressTimer!!.cancel()
                        progressTimer = null
                    }

                    binding?.d?.visibility = View.GONE

                    hideTimer = Timer()
                    hideTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            val message = Message()
                            message.what = 3
                            timerHandler.sendMessage(message)
                        }
                    }, 1000)
                }

                // After 10 ticks, about 10 s and the length of the scale animation, the item ends
                // with "1","0" and the next one is drawn, unless a hand-off has stopped the timer.
                if (tickCount >= 10) {
                    if (progressTimer != null) {
                        progressTimer!!.cancel()
                        progressTimer = null
                    }
                    //点到下一页了
                    nodeEndsByRegion(items[index].facile.toString(), "1","0", items[index].hemimorphic.tanghan.toString())
                    // Drops any pending hand-off before index moves, as in previousTotalItemCount.
                    hideTimer?.cancel()
                    hideTimer = null
                    index++
                    clicked = false
                    notifyHidden = false
                    tickCount = 0

                    if (binding?.n != null) {
                        binding?.n?.release()
                    }
                    binding?.d?.visibility = View.GONE
                    binding?.o?.visibility = View.GONE
                    binding?.j?.visibility = View.GONE
                    binding?.l?.visibility = View.GONE


                    binding?.f?.visibility = View.GONE

                    endSliderDragBetweenValues()
                }
            }
        }
    }

    /**
     * Receives the one-shot what = 3 message from hideTimer.
     */
    private val timerHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 3) {
                // Hands over the item still at index, since every advance cancels hideTimer first.
                if (activity != null){
                    activity!!.selectedRadius(
                        items[index]
                    )
                }
                // hideTimer is cancelled but left non-null, so neither the tap nor a tick can
                // schedule a second hand-off for this item. It is nulled only when index advances.
                hideTimer?.cancel()
            }
        }
    }
}
