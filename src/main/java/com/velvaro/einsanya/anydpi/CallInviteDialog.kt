/*
 * Shows a call invitation pinned to the bottom of the screen with a ten-second countdown. It
 * closes on a close tap, on a video-call tap once permission is granted, or when the countdown
 * runs out. onActivityCreated reads the CallInvite from the "data" argument and looks up the
 * views. It then hands two SVGA asset paths to a BfAppBarOverlay and calls bindData and
 * setupClickListeners in that order. bindData fills in prices, layouts and avatars and starts a
 * Timer whose ticks are posted as what=1 messages to tickHandler. The close tap, the video-call
 * tap and the timeout each pass a BfFutureTask with action_code 4100 and page 203 to
 * BfStartPredicate.getCurrentScreenLand.
 */
package com.velvaro.einsanya.anydpi

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BaseDialogFragment
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfStartPredicate
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.CallInvite
import com.velvaro.einsanya.ffmpeg.BfFutureTask
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfBeanController
import java.util.Timer
import java.util.TimerTask

class BfWebRtcServiceStateBuilderFragmentDialog : BaseDialogFragment() {

    private var closeButton: BfLongClickEvent? = null
    private var leftAvatarImage: RoundedImageView? = null
    private var leftNameText: TextView? = null
    private var topSvgaImage: SVGAImageView? = null
    private var bottomSvgaImage: SVGAImageView? = null
    private var rightAvatarImage: RoundedImageView? = null
    private var rightNameText: TextView? = null
    private var videoCallLayout: LinearLayout? = null
    private var freeCallLayout: LinearLayout? = null
    private var paidCallLayout: LinearLayout? = null
    private var primaryCoinText: TextView? = null
    private var vipCoinText: TextView? = null
    private var countdownText: TextView? = null
    /**
     * Counts down from 10, one step per tick: the first tick, one second after bindData, shows 9s
     * and the tenth shows 0s and ends the invite.
     */
    private var remainingSeconds = 10
    /**
     * Timer tasks run on the timer's own thread, so ticks reach the views only through
     * tickHandler.
     */
    private var countdownTimer: Timer? = null
    private var svgaLoader: BfAppBarOverlay? = null
    private var hostContext: Context? = null
    /**
     * Public, but onActivityCreated replaces it with the "data" argument, so any value set earlier
     * is overwritten, and it becomes null if the argument is absent.
     */
    var inviteData: CallInvite? = null

    override fun canCancel(): Boolean = true

    /**
     * Cancelling here stops the ticks on the close button, a started call and the timeout;
     * onDismiss also stops them when the back key or an outside touch closes the dialog.
     */
    override fun dismiss() {
        countdownTimer?.cancel()
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        countdownTimer?.cancel()
        // Drops a tick that is already queued, so it cannot decrement the count or report a
        // timeout after the dialog has closed.
        tickHandler.removeMessages(1)
        super.onDismiss(dialog)
    }

    fun bindData(inviteData: CallInvite?) {
        primaryCoinText?.text = inviteData?.userInfo?.coinPrice
            .toString() + getString(R.string.uFormatTag)

        vipCoinText?.text = inviteData?.userInfo?.vipCoinPrice
            .toString() + getString(R.string.uFormatTag)

        // Only an explicit true counts as free; a null invite, userInfo or freeCall shows the paid
        // layout instead.
        val isFreeCall = inviteData?.userInfo?.freeCall == true
        if (isFreeCall) {
            freeCallLayout?.visibility = View.VISIBLE
            paidCallLayout?.visibility = View.GONE
        } else {
            freeCallLayout?.visibility = View.GONE
            paidCallLayout?.visibility = View.VISIBLE
        }
        leftAvatarImage?.let { imageView ->
            val avatarUrl = inviteData?.userInfo?.avatar
            imageView.useCachedMetadata(avatarUrl)
        }
        leftNameText?.text = inviteData?.userInfo?.nickname
        rightAvatarImage?.let { imageView ->
            val currentInfo = BfUrlComponentEncodingTesterJvmPlatform.nNewRound
            imageView.useCachedMetadata(currentInfo)
        }
        // The first tick comes after 1000 ms and then every 1000 ms; run only builds a what=1
        // message and posts it.
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what = 1
                tickHandler.sendMessage(message)
            }
        }, 1000, 1000)
    }

    override fun getDialogStyle(): Int = R.style.CustomDialog

    override fun getLayoutId(): Int = R.layout.jina_somme

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing argument casts to null, which bindData tolerates through its safe calls.
        inviteData = arguments?.getSerializable("data") as CallInvite?
        closeButton = findViewById(R.id.hakikishoImgCloseGonbidatuek) as BfLongClickEvent
        leftAvatarImage = findViewById(R.id.aplankoImgAvatarLeftMengembangkan) as RoundedImageView
        leftNameText = findViewById(R.id.exigeTvNameLeftZhuanghu) as TextView
        topSvgaImage = findViewById(R.id.maleficentSvgaImgNecessita) as SVGAImageView
        bottomSvgaImage = findViewById(R.id.macrodefCallBtnSvgaImgBeolvashatod) as SVGAImageView
        rightAvatarImage = findViewById(R.id.faixaImgAvatarRightValiutos) as RoundedImageView
        rightNameText = findViewById(R.id.destacatsTvNameRightAtentamente) as TextView
        videoCallLayout = findViewById(R.id.cottageLayoutVideoChatPersonal) as LinearLayout
        freeCallLayout = findViewById(R.id.fullskjermsvisingaLayoutFreeCallVencimiento) as LinearLayout
        paidCallLayout = findViewById(R.id.termenilorLayoutMoneyCallKuelewa) as LinearLayout
        primaryCoinText = findViewById(R.id.lapsetTvCoinNumberDurdurmaya) as TextView
        vipCoinText = findViewById(R.id.abideTvCoinNumberVipDifuzorul) as TextView
        countdownText = findViewById(R.id.opdateringerTvTimeZapamtite) as TextView
        // Each isLambdaInvoke call pairs one of the two SVGA views with its own asset path under
        // anim/.
        svgaLoader = BfAppBarOverlay()
        svgaLoader?.isLambdaInvoke(requireContext(), topSvgaImage!!, "anim/hweml_unref.svga")
        svgaLoader?.isLambdaInvoke(requireContext(), bottomSvgaImage!!, "anim/servery_sirloin.svga")
        // Must come after the view lookups, because bindData writes through the view fields, which
        // are null until then; the click listeners read inviteData only when tapped.
        this.bindData(this.inviteData)
        setupClickListeners()
    }

    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        // Full width, content height, gravity at the bottom, with the bottomToTopAnim animation;
        // hostContext is also taken from the activity here.
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        hostContext = activity
    }

    fun setupClickListeners() {
        closeButton?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Reports result_code 22 with the invite channel in ext; for example, a channel of
                // abc gives {"channel":"abc"}. It then closes, and any Exception from dismiss is
                // printed rather than thrown.
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        action_code = 4100,
                        page = 203,
                        result_code = 22,
                        ext = "{\"channel\":\"${inviteData?.channel}\"}"
                    )
                )
                try {
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        videoCallLayout?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Reports result_code 21 before asking for camera and audio permission, so the
                // report is sent whether or not permission is later granted.
                BfStartPredicate.getCurrentScreenLand(
                    BfFutureTask(
                        action_code = 4100,
                        page = 203,
                        result_code = 21,
                        ext = "{\"channel\":\"${inviteData?.channel}\"}"
                    )
                )
                try {
                    // Only showPermissionGranted is overridden, so on any other outcome nothing in
                    // this dialog reacts: it stays open and the countdown goes on.
                    DexterPermissionsUtil.requestPermissions(
                        context,
                        object : DexterPermissionsUtil.SimpleCallBack() {
                            override fun showPermissionGranted(permission: String?) {
                                // Passes the id from userInfo and the invite's own userId as
                                // strings; a null id reaches the call as the text null through
                                // toString.
                                BfBeanController.getDownloaderConstructor(
                                    inviteData?.userInfo?.userId.toString(),
                                    "1",
                                    true,
                                    "call_live_invite",
                                    requireContext(),
                                    inviteData?.userId.toString()
                                )
                                // Runs after the call request, so requireContext is read while the dialog
                                // is still attached.
                                try {
                                    dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        },
                        *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    // Ticks once per second; at zero it reports the timeout and closes the dialog.
    private val tickHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                remainingSeconds--
                countdownText?.text = "${remainingSeconds}s"
                if (remainingSeconds == 0) {
                    if (countdownTimer != null) {
                        // Cancelling stops further posts; a tick already queued is removed by
                        // onDismiss once dismiss below runs.
                        countdownTimer?.cancel()
                    }
                    // Same action_code and page as the click reports; result_code tells them apart:
                    // 21 video call, 22 close, 23 timeout.
                    BfStartPredicate.getCurrentScreenLand(
                        BfFutureTask(
                            action_code = 4100,
                            page = 203,
                            result_code = 23,
                            ext = "{\"channel\":\"${inviteData?.channel}\"}"
                        )
                    )
                    try {
                        // Closes after the result_code 23 report; an Exception here is printed,
                        // not rethrown.
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
