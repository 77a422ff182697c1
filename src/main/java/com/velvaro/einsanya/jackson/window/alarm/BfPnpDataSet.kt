/*
 * Runs a call-waiting view. It inflates a layout with a close button, an SVGA animation and a
 * round avatar, then polls a database-backed call state through newCapacityFrames. A successful
 * poll stores the returned call data and asks the host activity to bind participants. Status 7
 * schedules another poll after 3 seconds, using a Timer that posts to the handler. The close
 * button cancels that timer, signals the other party and finishes the activity. The host must be
 * attached with cachePath first: every activity call is null-safe, so without a host those calls
 * are silently skipped.
 */
package com.velvaro.einsanya.jackson.window.alarm

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.viewbinding.ViewBindings

import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.databinding.HyrjesKoodhkaBinding
import com.velvaro.einsanya.dataprovider.BfAppBarOverlay
import com.velvaro.einsanya.dataprovider.BfLongClickEvent
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.window.BfGroupMemberJoinedUpdateActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.playlist.CallUpMessageContent

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BfPnpDataSet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {



    private var binding: HyrjesKoodhkaBinding? = null
    private var activity: BfGroupMemberJoinedUpdateActivity? = null
    private var callData: BfSsTestUtils? = null
    private var overlay: BfAppBarOverlay? = null
    /**
     * Holds only the latest retry Timer. Each new schedule cancels the previous Timer first, so at
     * most one poll from it is pending.
     */
    private var retryTimer: Timer? = null
    /**
     * Counts scheduled retries and is never reset here, so the limit spans the view's lifetime.
     * With retryCount <= 40, values 0 through 40 each schedule a retry, giving 41 retries. The
     * 42nd status-7 result shows the toast and finishes instead.
     */
    private var retryCount = 0

    override fun initView(attrs: AttributeSet?) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.hyrjes_koodhka, this, false)
        addView(rootView)

        // Bind the child views; the id of the first missing one is reported below
        var missingId = R.id.constrastImgBreakMaksimiresoluutio
        val closeButton = ViewBindings.findChildViewById<BfLongClickEvent>(rootView, missingId)
        if (closeButton != null) {
            missingId = R.id.prenumeratoriausSvgImageVlastitu
            val animationView = ViewBindings.findChildViewById<SVGAImageView>(rootView, missingId)
            if (animationView != null) {
                missingId = R.id.telefonskihImgMyAvatarProfielfoto
                val avatarView = ViewBindings.findChildViewById<RoundedImageView>(rootView, missingId)
                if (avatarView != null) {
                    binding = HyrjesKoodhkaBinding(
                        rootView as RelativeLayout,
                        closeButton,
                        animationView,
                        avatarView
                    )

                    useCachedMetadata(avatarView, BfUrlComponentEncodingTesterJvmPlatform.nNewRound)

                    overlay = BfAppBarOverlay()
                    // The !! cannot fail here, because binding was just assigned with this same
                    // animation view.
                    overlay?.isLambdaInvoke(
                        context,
                        binding?.prenumeratoriausSvgImageVlastitu!!,
                        "anim/butoni_depuration.svga"
                    )
                    return
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * This throws NullPointerException until setMessageNotificationVibration(data) or a status-0 poll has set callData.
     */
    fun setMessageNotificationVibration(): BfSsTestUtils = callData!!

    /**
     * Overwrites any data a successful poll stored earlier, and a later successful poll overwrites
     * this in turn.
     */
    fun setMessageNotificationVibration(data: BfSsTestUtils) {
        this.callData = data
    }

    /**
     * Until this is called, bindCallParticipants, finishCallWithReason and finish are all skipped
     * through the null-safe calls.
     */
    fun cachePath(activity: BfGroupMemberJoinedUpdateActivity) {
        this.activity = activity
    }

    override fun initListener() {
        binding?.constrastImgBreakMaksimiresoluutio?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Cancelling first stops a scheduled poll from calling newCapacityFrames after the
                // activity is finished.
                if (retryTimer != null) {
                    retryTimer?.cancel()
                }

                if (callData != null) {
                    val toUser = callData?.target_user
                    // Picks the other party. If the target user's id matches tCustomFragment, the
                    // signal goes to the sender, otherwise to the target. A null id is sent as the
                    // text null, because toString on a null value does not throw.
                    if (toUser != null && BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment == toUser.id) {
                        BfAndroidManifestQueriesPackage.prevFrameInfo(
                            callData?.sender?.id.toString(), "1001", null, null, context
                        )
                    } else {
                        BfAndroidManifestQueriesPackage.prevFrameInfo(
                            callData?.target_user?.id.toString(), "1001", null, null, context
                        )
                    }
                    activity?.finishCallWithReason(callData?.channel, "主动离开", 3)
                }

                // Runs even when callData is null, so closing always finishes an attached
                // activity.
                activity?.finish()
            }
        })
    }



    /**
     * Handler() binds to the looper of the thread that constructs this view, so handleMessage and
     * the re-poll run there. Only messages with what == 1 trigger anything.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                newCapacityFrames()
            }
        }
    }

    fun newCapacityFrames() {
        // Each call launches a new coroutine on the Main dispatcher in a fresh scope. If
        // getDbValue yields null, the let block is skipped, so nothing is retried or finished.
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { dataBase ->
                dataBase.newCapacityFrames(null)
            }?.let { data ->
                if (data.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    this@BfPnpDataSet.callData = data.hua
                    activity?.bindCallParticipants(1)
                }
                // Poll again after 3 seconds, giving up after too many attempts
                if (data.bubbleheaded == 7) {
                    if (retryCount <= 40) {
                        retryTimer?.cancel()
                        retryTimer = Timer()
                        // The TimerTask runs on the Timer's own thread, so it posts a message and
                        // newCapacityFrames is called again from handleMessage.
                        retryTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                val message = Message()
                                message.what = 1
                                handler.sendMessage(message)
                            }
                        }, 3000)
                        retryCount++
                    } else {
                        ToastUtils.show(context, R.string.fVideoRenderer)
                        activity?.finish()
                    }
                }
            }
        }
    }

    fun prevFrameInfo(targetId: String?, type: String, content: String?) {
        // type must be a numeric string. Otherwise toInt throws NumberFormatException before any
        // message is built.
        val signal = CallUpMessageContent.CREATOR.obtain(type.toInt(), content)
        val message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, signal)
        val gson = Gson()
        var pushData: String? = null
        var pushTitle: String? = null
        // Only type 1000 attaches the serialized signal as push data. Types 1001 and 1002 send a
        // title with null data, and any other type leaves both the title and the data null.
        if (type == "1000") {
            pushTitle = "Receive a video invitation"
            pushData = gson.toJson(signal)
        } else if (type == "1001") {
            pushTitle = "Call cancel"
        } else if (type == "1002") {
            pushTitle = "Call refuse"
        }
        // The callback ignores every outcome, so a failed send is neither retried nor reported to
        // the caller.
        RongIMClient.getInstance().sendMessage(
            message,
            pushTitle,
            pushData,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: io.rong.imlib.model.Message) {}
                override fun onSuccess(message: io.rong.imlib.model.Message) {}
                override fun onError(message: io.rong.imlib.model.Message, errorCode: RongIMClient.ErrorCode) {}
            })
    }


}
