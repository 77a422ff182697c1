/*
 * Base activity that shows a chat message as an overlay at the top of the screen, added through
 * the WindowManager, and plays the default notification sound. A BfForceBuild event is the
 * trigger. eventNotifyMsg decides whether to show it, and setUnbindEnabled builds the layout
 * params and attaches the view. openEmojiSelector fills the view and arms a 3-second Timer, whose
 * task posts to a Handler that removes the view through heightSleepType. The view and
 * WindowManager are set up in onCreate, and onDestroy cancels the timer and removes the view.
 * gReadMeta, set through goneItemCount, can suppress the overlay while a MainActivity is on top.
 */
package com.velvaro.einsanya.assets

import android.content.Context
import android.graphics.PixelFormat
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.db.ImClientHolder

import com.makeramen.roundedimageview.RoundedImageView
import com.ixteren.wang.common.base.BaseActivity
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.MetricsUtils
import com.youth.banner.util.BannerUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.jackson.BfLeanbackPreferenceFragmentActivity
import com.velvaro.einsanya.jackson.BfMaterialFadeThroughActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.support.BfForceBuild

import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

abstract class BfTranslatedComponentsActivity : BaseActivity() {

    /**
     * Captured once in onCreate. Every add and remove of the overlay goes through it, and while it
     * is null nothing is shown.
     */
    private var nSelectStr: WindowManager? = null
    /**
     * Inflated once and reused for every message. Its parent is non-null only while it is attached
     * to the window.
     */
    private var uLandscapeLayout: View? = null
    /**
     * At most one pending dismiss timer is kept, because openEmojiSelector cancels the previous
     * one before scheduling a new one.
     */
    private var pStringOffset: Timer? = null

    /**
     * When true, incoming messages are not shown while the top activity's name ends with
     * MainActivity.
     */
    var gReadMeta: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BfBluetoothManagerActivity.getInstance().createDefaultCubicBezierInterpolator(this)
        EventBus.getDefault().register(this)
        nSelectStr = windowManager
        uLandscapeLayout = LayoutInflater.from(this).inflate(R.layout.opdateringer_determine, null) as LinearLayout
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume. frameLengthType runs only when the check on this activity
        // returns false.
        if (!BfAttributeCache.isFloatWindowAllowed(getActivity())) {
            BfDesignerNewsDataModule.frameLengthType()
        }
    }

    /**
     * Cancelling the timer and removing the overlay keeps the view from staying attached to the
     * window after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        pStringOffset?.cancel()
        heightSleepType()
        BfBluetoothManagerActivity.getInstance().getCacheChoice(this)
    }

    fun sampleFlagsPresent(toolbar: Toolbar?) {
    }

    open fun goneItemCount(gReadMeta: Boolean) {
        this.gReadMeta = gReadMeta
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun eventNotifyMsg(event: BfForceBuild) {
        // Only the exact id xVideoTracks is handled. With gReadMeta true and a top activity such
        // as com.x.MainActivity, the method returns before showing anything or playing a sound.
        if (event.id == "xVideoTracks") {
            if (gReadMeta) {
                val topActivity = BfHeapDumpOnOutOfMemoryError.getPlayQueueStartingAt(getActivity())
                if (topActivity != null && topActivity.endsWith("MainActivity")) {
                    return
                }
            }
            setUnbindEnabled(event.message)
            onProducerFinishWithSuccess()
        }
    }

    private fun openEmojiSelector(message: io.rong.imlib.model.Message, rootView: View) {
        // Cancelling first stops an earlier timer from dismissing the refreshed content early.
        // Each new message restarts the full 3 seconds.
        pStringOffset?.cancel()
        var info: UserInfo?
        info = ImClientHolder.client.getUserInfo(message.targetId)
        val imgAvatar = rootView.findViewById<RoundedImageView>(R.id.erenImgAvatarUnpredictable)
        val tvName = rootView.findViewById<TextView>(R.id.isteklerTvNamePenyata)
        val tvMsg = rootView.findViewById<TextView>(R.id.obnoviteTvMsgLokaciji)
        var replyTV = rootView.findViewById<BfLongClickEvent>(R.id.tempohImgReplyPrisijungia)
        runOnUiThread { replyTV.getTotalSpaceChange("ufullstendig_kdo_mijara.png") }
        // If no user info is found, the avatar and name keep whatever the previous message set.
        if (info != null) {
            if (imgAvatar != null) {
                useCachedMetadata(imgAvatar, info.portraitUri.toString())
            }
            tvName.text = info.name
        }
        // Text messages show their own content, both voice types share one string, and the other
        // listed types get fixed strings. Any other object name leaves tvMsg showing the previous
        // message's text.
        when (message.objectName) {
            "RC:TxtMsg" -> {
                tvMsg.text = (message.content as TextMessage).content
            }
            "RC:VcMsg" -> {
                tvMsg.text = getActivity().getString(R.string.kStartPercentage)
            }
            "RC:HQVCMsg" -> {
                tvMsg.text = getActivity().getString(R.string.kStartPercentage)
            }
            "RC:ImgMsg" -> {
                tvMsg.text = getActivity().getString(R.string.nRootRight)
            }
            "app:gift" -> {
                tvMsg.setText(getActivity().getString(R.string.jSampleApk))
            }
            "RC:SightMsg" -> {
                tvMsg.setText(getActivity().getString(R.string.pSpaceDp))
            }
        }
        // The listener is replaced on every call, so a click always acts on the latest message's
        // targetId.
        replyTV.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                BfBluetoothManagerActivity.getInstance().getMethodInfo(BfLeanbackPreferenceFragmentActivity::class.java)
                BfBluetoothManagerActivity.getInstance().getMethodInfo(BfMaterialFadeThroughActivity::class.java)
                if (BfAttributeCache.vProcBox != null) {
                    BfDesignerNewsDataModule.getWalletBalance(getActivity(), BfAttributeCache.vProcBox)
                }
                BfStoryContextMenuCallbacks.typeHintStack(getActivity(), message.targetId)
            }
        })

        // After 3000 ms the task runs on the Timer's background thread and posts what=1. The
        // handler then removes the view on its own thread.
        pStringOffset = Timer()
        pStringOffset?.schedule(object : TimerTask() {
            override fun run() {
                val msg = Message()
                msg.what = 1
                gProcessingEnabled?.sendMessage(msg)
            }
        }, 3000)
    }

    /**
     * Width comes from MetricsUtils.getWidth with 15dp converted by BannerUtils. Height is 74dp
     * converted by titleContainerViewWidth. Content is filled before the view is attached.
     */
    private fun setUnbindEnabled(message: io.rong.imlib.model.Message) {
        nSelectStr?.let {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.gravity = Gravity.TOP
            layoutParams.format = PixelFormat.TRANSLUCENT
            // 不获取焦点，不拦截窗口外的触摸事件
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            layoutParams.width = MetricsUtils.getWidth(getActivity(), BannerUtils.dp2px(15f))
            layoutParams.height = titleContainerViewWidth(getActivity(), 74f)
            openEmojiSelector(message, uLandscapeLayout!!)
            // 已显示时只刷新内容，避免重复添加
            if (uLandscapeLayout!!.parent == null) {
                nSelectStr!!.addView(uLandscapeLayout, layoutParams)
            }
        }
    }

    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the
     * activity. Messages whose what is not 1 are ignored.
     */
    private val gProcessingEnabled: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                heightSleepType()
            }
        }
    }

    /**
     * removeView throws if the view is not attached, for example when onDestroy runs before any
     * message was shown. The exception is printed and dropped.
     */
    fun heightSleepType() {
        try {
            if (nSelectStr != null && uLandscapeLayout != null) {
                nSelectStr?.removeView(uLandscapeLayout)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts dp to pixels, rounding half up before truncating. At density 2.625, 74dp gives
     * 194.25, plus 0.5 is 194.75, which becomes 194.
     */
    open fun titleContainerViewWidth(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * getRingtone returns null when no ringtone can be resolved, and then nothing plays.
     */
    fun onProducerFinishWithSuccess() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(this, notification)
        r?.play()
    }
}
