/*
 * Runs a call screen that ties the intent's call data, an Agora RTM client, several timers and
 * EventBus events together through shared fields on the activity. initView reads the call extras,
 * uses type to choose which party fills token, senderId and userInfo, then creates the RTM client,
 * starts a one-second poll timer and wires the text input. Typed chat text is serialized with Gson
 * and sent through the RTM client, while messages handed to adaptersByTag show text (type 1) or a
 * gift (type 8) that a ten-second timer later hides through messageHandler. Timeouts, rejections
 * and leaving all go through visitOuterClass with a reason and status, and onDestroy cancels the
 * timers and releases the RTM client.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfMediaSerializerDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.TegidZaustavitevBinding
import com.velvaro.einsanya.dataprovider.BfAffineTransform
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfMissingDeprecated
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfClientZkProfileOperations
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfLeanbackPreferenceFragmentActivity
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.jackson.framedrops.songe.BfDesignerNewsDataModule
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfDataCacheGenerator
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import io.agora.rtm.RtmClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class BfOnTouchActivity : BfTranslatedComponentsActivity() {
    private fun sendUserList() {
        // The channel is stored on entriesListener before the listener is passed on, so the
        // channel value must be set first.
        entriesListener.wUpdateRotation = callData?.channel
        BfMessageHead.onNetworkFailure(entriesListener)
        BfMessageHead.bodyBuffers()
        BfMessageHead.getMediaItems()
        BfMessageHead.clearSettingProvider(1)
        BfMessageHead.buildPlaybackSpeedMenu(false)
        BfMessageHead.writeArrayStart()
        // Only type 1 runs the video view setup, and type is 1 by default when the intent has no
        // "type" extra; userId must be non-null here or the !! throws.
        if (type != null && type == 1) {
            viewBinding?.pranojeCallUpVideoViewWeblate?.timeSinceCommentCreation(userId!!)
            BfMessageHead.userListJsonResponse(token, callData?.channel, userId!!)
        }
    }

    private fun fetchRecord() {
        // The work runs on the main thread inside lifecycleScope, so it is dropped if the activity
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            // With no helper instance there is nothing to read, so the coroutine ends without
            // touching the RTM client.
            val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return@launch
            // The stored value is cast to BfAdapterContactCity; a stored value of another type
            // makes the cast throw ClassCastException.
            val dbValue = instance.getDbValue(
                block = { ResultWithoutCurrencyPrefix(it) }
            ) as BfAdapterContactCity<*>?
            if (dbValue != null) {
                // rtmClient is a mutable property, so it is copied into a local val to let the
                // null check below stay valid for the call.
                val client = rtmClient
                if (dbValue.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS && client != null) {
                    // Unlike createRtmClient, which passes loginToken, this passes the sooey value
                    // read from the stored record; a null record data gives a null argument.
                    val data = dbValue.hua as BfAudioTimestampPoller?
                    BfDataCacheGenerator.onAllNodesWithContentDescription(
                        client,
                        data?.sooey,
                        userId.toString()
                    )
                }
            }
        }
    }

    /**
     * Any exception from creating or logging in the client is only printed, leaving rtmClient null
     * so the poll, send and fetch paths skip their RTM steps.
     */
    private fun createRtmClient() {
        try {
            rtmClient = RtmClient.createInstance(this, rtmAppId, MessageReceivedListener(this))
            if (rtmClient != null) {
                // userId.toString() yields the text "null" when userId has not been set.
                BfDataCacheGenerator.onAllNodesWithContentDescription(
                    rtmClient!!,
                    loginToken,
                    userId.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupInputSubmit() {
        // The listener reacts only to the search, send and done IME actions; any other action
        // returns false so the editor handles it normally.
        viewBinding?.websivuEditMsgBashkohesh?.setOnEditorActionListener(TextView.OnEditorActionListener { textView, action, keyEvent ->
            if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_SEND || action == EditorInfo.IME_ACTION_DONE) {
                val text = viewBinding?.websivuEditMsgBashkohesh?.text
                // Whitespace-only input counts as empty because the text is trimmed before the
                // check, so it shows a toast instead of sending.
                if (TextUtils.isEmpty(text.toString().trim())) {
                    ToastUtils.show(this@BfOnTouchActivity, getString(R.string.mSetSkipped))
                } else {
                    val gson = Gson()
                    val channel = callData?.channel
                    // Type 1 marks a text message; callData's channel and userInfo must both be
                    // set (initView sets userInfo) or the !! throws outside the try block below.
                    segment = BfSegmentDownloader(
                        1,
                        channel!!,
                        userInfo!!,
                        viewBinding!!.websivuEditMsgBashkohesh.text.toString().trim()
                    )
                    val data: String = gson.toJson(segment)
                    // When the RTM client is null the message is not sent, but it is still shown
                    // locally on the next step.
                    rtmClient?.let {
                        BfDataCacheGenerator.getProtocolValue(
                            senderId.toString(),
                            data,
                            it
                        )
                    }
                    viewBinding?.cleanlyCallUpFunctionViewEthiopic?.setSpecialDrawablePadding(
                        segment!!
                    )
                }
                // Hiding the keyboard and clearing the field run for both empty and sent input.
                try {
                    // 隐藏键盘
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )

                    // 清空输入栏
                    viewBinding?.websivuEditMsgBashkohesh?.setText("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true consumes the action so the IME does not also apply its default
                // behaviour.
                return@OnEditorActionListener true
            }
            false
        })
    }


    fun actionHomeFragmentToSettingsFragment(callData: BfSsTestUtils?, time: String?) {
        // Starts the preference activity with the call data under "data" and the time text under
        // "time".
        AppCompat.startActivities(
            this, Intent(
                this,
                BfLeanbackPreferenceFragmentActivity::class.java
            ).putExtra("data", callData).putExtra("time", time)
        )
        // 0 for the enter animation means the new screen appears without one; only the exit uses
        // the custom animation.
        overridePendingTransition(0, R.anim.terowongan_modulos)
    }

    var cancelToast: Long = 0

    fun startCountdown() {
        // Each doChange lowers countdownSeconds by one from its start of 600, so after 570 calls
        // it reaches 30 and after 600 calls it reaches 0.
        countdownTimer = BfAffineTransform(0, 1000, object : BfAffineTransform.OnTimerChangeListener {
            override fun doChange() {
                countdownSeconds--
                if (countdownSeconds == 0L) {
                    visitOuterClass(callData!!.channel, "余额不足倒计时结束", 2)
                    if (countdownTimer != null) {
                        countdownTimer!!.isInvalidState()
                    }
                }
                // The 30-second branch fires once, since the count only passes 30 on one call.
                if (countdownSeconds == 30L) {
                    BfBluetoothManagerActivity.instance.getMethodInfo(
                        BfConnectionRequestActivity::class.java
                    )
                    // The connection-request screen opens with type 2 only while
                    // networkTipDeferred is false; otherwise isDisabled records that it was not
                    // shown.
                    if (!networkTipDeferred) {
                        AppCompat.startActivities(
                            this@BfOnTouchActivity, Intent(
                                this@BfOnTouchActivity,
                                BfConnectionRequestActivity::class.java
                            ).putExtra("type", 2)
                        )
                        overridePendingTransition(0, 0)
                    } else {
                        isDisabled = true
                    }
                }
                // The remaining seconds are pushed to the function view on every call, including
                // the 30 and 0 calls.
                viewBinding?.cleanlyCallUpFunctionViewEthiopic?.removeCancelsDownload(countdownSeconds)
            }
        })
    }

    /**
     * Only message types 1 and 8 are handled; any other type is ignored.
     */
    fun adaptersByTag(message: BfSegmentDownloader) {
        when (message.type) {
            1 -> {
                // A text message is rebuilt without a gift, so gift data sent with a type 1
                // message is dropped.
                segment = BfSegmentDownloader(message.type, message.channel, message.user, message.text, null)
                viewBinding?.cleanlyCallUpFunctionViewEthiopic?.setSpecialDrawablePadding(
                    segment!!
                )
            }

            8 -> {
                segment = BfSegmentDownloader(
                    message.type,
                    message.channel,
                    message.user,
                    message.text,
                    message.gift
                )
                this@BfOnTouchActivity.gift = message.gift

                // Any earlier gift timer is cancelled first, so only the newest gift schedules a
                // hide; a cancelled Timer cannot be reused, hence the new Timer below.
                if (timeoutTimer != null) {
                    timeoutTimer!!.cancel()
                }
                // When isAxisAligned is set, the function view update from messageHandler's what 1
                // branch is applied here and the flag is cleared.
                if (isAxisAligned) {
                    viewBinding?.cleanlyCallUpFunctionViewEthiopic?.onTextTracksChanged()
                    scrolledDownMargin = 1
                }
                viewBinding?.liikmetelCallUpAskGiftViewMavi?.show()
                viewBinding?.liikmetelCallUpAskGiftViewMavi?.setMessageNotificationVibration(
                    segment!!, senderId
                )

                // isSegmentDone lets the poll timer count messageCount up once per second from 0
                // while the gift view is shown.
                isSegmentDone = true
                messageCount = 0
                isAxisAligned = false
                timeoutTimer = Timer()
                // After 10000 ms the Timer thread posts what 2 to messageHandler, which hides the
                // gift view on the handler's thread.
                timeoutTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        val message = Message()
                        message.what = 2
                        messageHandler.sendMessage(message)
                    }
                }, 10000L)
            }
        }
    }

    /**
     * Handler() with no looper binds to the looper of the thread that builds the activity, so
     * messages posted from the Timer threads run on the main thread.
     */
    val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what 1 and 2 reset pressRecordButton; any other value returns before that line.
            when (msg.what) {
                1 -> {
                    viewBinding?.cleanlyCallUpFunctionViewEthiopic?.onTextTracksChanged()
                    scrolledDownMargin = 1
                    isAxisAligned = false
                }

                2 -> {
                    viewBinding?.liikmetelCallUpAskGiftViewMavi?.hide()
                    // Resets the gift view with the pair (10, 0), the same pair the poll timer
                    // sends with messageCount counting up.
                    viewBinding?.liikmetelCallUpAskGiftViewMavi?.checkDebugUnitTestAarMetadata(10, 0)
                    isSegmentDone = false
                    messageCount = 0
                }

                else -> return
            }
            pressRecordButton = "-1"
        }
    }

    /**
     * EventBus delivers these on the main thread; the dispatch goes by the event's mProjectDir
     * text, and unknown values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        when (event.mProjectDir) {
            "tPullRate" -> fetchRecord()
            "uAdminChange" -> allSameListener(callData!!.channel)
            "tRecordVideo" -> visitOuterClass(callData?.channel, "拒接", 1)
            "qUniqueText" -> finish()
            "yTraceSql" -> visitOuterClass(callData?.channel, "拨打电话取消", 1)
            "bCustomShadow" -> {
                // Without gift data the previous giftBean stays; if none was ever set,
                // giftBean?.id.toString() passes the text "null".
                if (event.jTtcIndex != null) {
                    giftBean = BfSegmentDownloader.BfBadgedFourThreeImageView(
                        event.jTtcIndex?.tanghan,
                        event.jTtcIndex?.ambulant,
                        event.jTtcIndex?.overproud,
                        event.jTtcIndex?.ungenerosity,
                        event.jTtcIndex?.gulf
                    )
                }
                onTextEntryDialogDismissed(senderId.toString(), giftBean?.id.toString(), 1)
            }

            else -> Unit
        }
    }

    /**
     * 获取指定音频流的音量
     */
    fun flexShrinkEdit(context: Activity, streamType: Int): Int {
        // Returns the current volume index of the given stream, for example 4 for STREAM_MUSIC at
        // that level.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getStreamVolume(streamType)
    }

    /**
     * Both wrappers launch their suspend function on the main dispatcher in lifecycleScope, so
     * callers on the Timer thread can use them and the work stops with the activity.
     */
    fun allSameListener(channel: String?) {
        lifecycleScope.launch(Dispatchers.Main) { runAllSameListener(channel) }
    }

    fun inWholeBytes(channel: String?) {
        lifecycleScope.launch(Dispatchers.Main) { applyWholeBytes(channel) }
    }

    fun configureMessageConverters(isShow: Boolean) {
        // GONE removes the layout from measurement, not just from view.
        if (isShow) {
            viewBinding?.dutenentzakoLayoutMsgAvideo?.visibility = View.VISIBLE
        } else {
            viewBinding?.dutenentzakoLayoutMsgAvideo?.visibility = View.GONE
        }
    }

    private var networkTipDeferred = false

    /**
     * The binding must exist before initView runs, since every view access below goes through
     * viewBinding.
     */
    override fun initBindingView() {
        viewBinding = TegidZaustavitevBinding.inflate(layoutInflater)
        setContentView(viewBinding!!.root)
    }

    /**
     * Built with this activity at construction time; sendUserList updates its channel before use.
     */
    val entriesListener: BfAndroidXmlCodeStyleSettings = BfOnTouchActivityINumEntries1(this)

    override fun initView() {
        BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BfMissingDeprecated.hasUnexpiredBadges()
        BfBluetoothManagerActivity.instance.getMethodInfo(BfGhostWifiScannerImplActivity::class.java)
        BfBluetoothManagerActivity.instance.getMethodInfo(
            BfWrappedStoragePreferenceFragmentActivity::class.java
        )
        EventBus.getDefault().post(BfStorySendMode("rUsePattern"))

        // The music volume is scaled by 25, so volume 4 gives 100; onKeyDown repeats this on
        // volume key presses.
        retryCount = flexShrinkEdit(this, AudioManager.STREAM_MUSIC) * 25
        BfMessageHead.cancelWhileAttachedRemovesAttachListener(retryCount)
        rtmAppId = BfLocalStatisticStreamItemHolder.getMemberIds(this, "iTotalIterations", "").toString()
        // Missing extras fall back to type 1 and formType -1, and callData stays null if "data" is
        // absent.
        if (intent != null) {
            type = intent.getIntExtra("type", 1)
            callData = intent.getSerializableExtra("data") as BfSsTestUtils?
            formType = intent.getIntExtra("formType", -1)
        }
        // formType 1 hides the wait view and later takes the inWholeBytes path instead of filling
        // the wait view with the call data.
        if (formType == 1) {
            viewBinding?.adessoCallUpWaitViewDizu?.hide()
        }

        viewBinding?.adessoCallUpWaitViewDizu?.cachePath(this)
        viewBinding?.cleanlyCallUpFunctionViewEthiopic?.cachePath(this)
        viewBinding?.liikmetelCallUpAskGiftViewMavi?.cachePath(this)

        viewBinding?.liikmetelCallUpAskGiftViewMavi?.hide()
        viewBinding?.pranojeCallUpVideoViewWeblate?.hide()
        viewBinding?.cleanlyCallUpFunctionViewEthiopic?.hide()
        userId = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment
        // The !! throws if the static result or its sooey value is null, so that value must be set
        // before this screen opens.
        loginToken = BfUrlComponentEncodingTesterJvmPlatform.zRawResult?.sooey!!
        // The two branches swap roles: for type 1 the sender supplies token and userInfo and
        // senderId is the target user, otherwise the reverse, so senderId is always the other
        // party to userInfo.
        if (type != 1) {
            token = callData?.target_user?.rtc_token
            senderId = callData?.sender?.id
            userInfo = BfSegmentDownloader.BfPaymentPreferencesDirections()
            // Concatenating with "" turns a missing id into the text "null" rather than throwing.
            userInfo!!.userId = "" + callData?.target_user?.id
            userInfo?.avatar = callData?.target_user?.avatar
            userInfo?.nickname = callData?.target_user?.nickname
        } else {
            token = callData?.sender?.rtc_token
            senderId = callData?.target_user?.id
            userInfo = BfSegmentDownloader.BfPaymentPreferencesDirections()
            userInfo!!.userId = "" + callData?.sender?.id
            userInfo?.avatar = callData?.sender?.avatar
            userInfo?.nickname = callData?.sender?.nickname
        }
        if (formType == 1) {
            inWholeBytes(callData?.channel)
        } else {
            viewBinding?.adessoCallUpWaitViewDizu?.setMessageNotificationVibration(
                callData, type
            )
        }

        // 权限配置
        DexterPermissionsUtil.requestPermissions(this,
            object : DexterPermissionsUtil.SimpleCallBack() {
                // sendUserList runs from the granted callback, so its calls happen only after the
                // camera and audio permissions are granted.
                override fun showPermissionGranted(permissionName: String?) {
                    sendUserList()
                }
            }, *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION)

        // The RTM client is created before the poll timer and the input listener run; both skip
        // the RTM work while rtmClient is null.
        createRtmClient()

        // The task first runs after 1000 ms and then every 1000 ms on the Timer's own thread, so
        // pollCount counts roughly the seconds since start.
        pollTimer.schedule(object : TimerTask() {
            override fun run() {
                pollCount++
                if (isClearDone) {
                    viewBinding?.cleanlyCallUpFunctionViewEthiopic?.createExtXStreamInfMetadata(pollCount)
                    if (isSegmentDone) {
                        messageCount++
                        viewBinding?.liikmetelCallUpAskGiftViewMavi?.checkDebugUnitTestAarMetadata(10, messageCount)
                    }
                } else if (pollCount >= 50) {
                    // pollTimer is never reassigned, so after this cancel no further ticks or
                    // 30-tick checks run.
                    if (pollTimer != null) {
                        pollTimer.cancel()
                    }
                    BfAndroidManifestQueriesPackage.prevFrameInfo(
                        "" + senderId,
                        "1001", null, null, this@BfOnTouchActivity
                    )
                    visitOuterClass(callData?.channel, "超时未接听", 1)
                }
                // Fires at ticks 30, 60, 90 and so on, in either state, and needs callData with a
                // channel or the !! throws.
                if (pollCount % 30 == 0 && pollCount >= 30) {
                    allSameListener(callData!!.channel)
                }
            }
        }, 1000, 1000)

        setupInputSubmit()
        viewBinding?.dutenentzakoLayoutMsgAvideo?.addOnLayoutChangeListener(OnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (oldTop != 0 && top != 0 && oldTop - top > 0) {
                viewBinding?.websivuEditMsgBashkohesh
                    ?.setBackgroundResource(R.drawable.vidljivi_nada)
                return@OnLayoutChangeListener
            }
            if (oldTop != 0 && top != 0 && top - oldTop > 0) {
                viewBinding?.websivuEditMsgBashkohesh?.setBackgroundResource(R.drawable.dtos_njena)
                return@OnLayoutChangeListener
            }
        })

    }

    /**
     * Cancels every timer and stops the countdown so no task or doChange runs against a destroyed
     * activity, then logs out and releases the RTM client.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding?.adessoCallUpWaitViewDizu?.contactFilterView()
        if (pollTimer != null) {
            pollTimer.cancel()
        }
        if (timeoutTimer != null) {
            timeoutTimer!!.cancel()
        }
        if (countdownTimer != null) {
            countdownTimer!!.isInvalidState()
        }
        rtmClient?.logout(null)
        rtmClient?.release()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys only refresh retryCount and then fall through to super, so normal volume
        // handling still happens.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            retryCount = flexShrinkEdit(this, AudioManager.STREAM_MUSIC) * 25
            BfMessageHead.cancelWhileAttachedRemovesAttachListener(retryCount)
        }
        // Back is consumed with a true return, so leaving goes through the confirm dialog instead
        // of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val dialog = BfMediaSerializerDialog(this@BfOnTouchActivity, R.style.dialog, object : BfMediaSerializerDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean) {
                    if (confirm) {
                        visitOuterClass(callData?.channel, "主动离开", 1)
                        // When isClearDone is false, leaving also sends code "1001" for the target
                        // user.
                        if (!isClearDone) {
                            if (isClearDone) {
                                BfAndroidManifestQueriesPackage.prevFrameInfo(
                                    "" + callData?.target_user?.id,
                                    "1002", null, null, this@BfOnTouchActivity
                                )
                            } else {
                                BfAndroidManifestQueriesPackage.prevFrameInfo(
                                    "" + callData?.target_user?.id,
                                    "1001", null, null, this@BfOnTouchActivity
                                )
                            }
                        }
                    }
                    // The dialog closes for both confirm and cancel; only confirm ends the call.
                    dialog?.dismiss()
                }
            })
            dialog.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    var loadingDialog: LoadingDialog? = null
    fun onTextEntryDialogDismissed(
        receiverId: String?,
        giftId: String?,
        callType: Int
    ) {
        // The loading dialog is created and shown only on the first call; later calls reuse the
        // existing instance and do not show it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, R.style.CustomDialog)
            loadingDialog!!.show()
        }

        // This runs in its own CoroutineScope on the main dispatcher instead of lifecycleScope, so
        // onDestroy does not cancel it.
        CoroutineScope(Dispatchers.Main).launch {
            applyTextEntryDismissed(receiverId, giftId, callType) }
    }

    fun visitOuterClass(channel: String?, reason: String?, status: Int?) {
        // The status is passed through unchanged; the shown callers use 1 for leaving, rejecting
        // and timeouts and 2 for the countdown end.
        lifecycleScope.launch(Dispatchers.Main) { VisitOuterClass(channel, reason, status) }
    }


    /**
     * Null until initView reads the intent, which falls back to 1.
     */
    var type: Int? = null

    var messageCount: Int = 0

    var isSegmentDone = false
    var isAxisAligned = false

    private var formType: Int = -1

    var viewBinding: TegidZaustavitevBinding? = null
    var callData: BfSsTestUtils? = null
    /**
     * Created once with the activity; a cancelled Timer cannot schedule again, so the poll runs
     * only once per activity.
     */
    private var pollTimer: Timer = Timer()
    var pollCount: Int = 0

    var timeoutTimer: Timer? = null

    var senderId: Int? = null

    private var loginToken: String = ""

    var rtmClient: RtmClient? = null

    var userId: Int? = null

    var segment: BfSegmentDownloader? = null
    var userInfo: BfSegmentDownloader.BfPaymentPreferencesDirections? = null

    var token: String? = null

    /**
     * Starting count in seconds for the countdown, which acts at 30 and at 0.
     */
    var countdownSeconds: Long = 600
    private var isDisabled = false

    var countdownTimer: BfAffineTransform? = null

    /**
     * Chooses between the poll timer's per-second view updates and its 50-tick timeout.
     */
    var isClearDone: Boolean = false
    /**
     * Holds the time in milliseconds when the activity object was built.
     */
    var times: Long = System.currentTimeMillis()

    var boostUnit: Int = 0

    var giftBean: BfSegmentDownloader.BfBadgedFourThreeImageView? = null
    var gift: BfSegmentDownloader.BfBadgedFourThreeImageView? = null

    var zkProfile: BfClientZkProfileOperations? = null

    var segmentDownloader: BfSegmentDownloader? = null

    var scrolledDownMargin: Int = 1
    var pressRecordButton: String = "-1"

    var pickUpStartTime: Long = 600

    // 当前媒体音量换算后的值
    private var retryCount: Int = 50

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        // Only "xVideoTracks" is matched and its branch does nothing, so no id changes state here.
        when (event.id) {
            "xVideoTracks" -> {}
        }
    }

    private var rtmAppId: String? = null

    companion object {
        /**
         * LayoutChangeListener's entry for classId 0: the same input background switch as the
         * listener that initView adds.
         */
        @JvmStatic
        fun onLayoutChange(activity: BfOnTouchActivity, v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // An upward move, for example oldTop 900 to top 600 (difference 300), picks the first
            // background, a downward move picks the second, and a zero top on either side changes
            // nothing.
            if (oldTop != 0 && top != 0 && oldTop - top > 0) {
                activity.viewBinding?.websivuEditMsgBashkohesh?.setBackgroundResource(R.drawable.vidljivi_nada)
            } else if (oldTop != 0 && top != 0 && top - oldTop > 0) {
                activity.viewBinding?.websivuEditMsgBashkohesh?.setBackgroundResource(R.drawable.dtos_njena)
            }
        }
    }
}
