/*
 * Runs one side of a paid one-to-one call: initView reads the call info from the intent, and
 * bindCallParticipants works out which user is self, registers with BfMessageHead, creates the RTM
 * client and starts a one-second ringTimer. Text from the input and gift actions become
 * BfSegmentDownloader objects, which are serialized with Gson and sent to targetId through
 * BfDataCacheGenerator.getProtocolValue. Incoming segments and EventBus events drive the on-screen
 * state, and java.util.Timer tasks hand their resets back through uiHandler as message codes 1 and
 * 2. elapsedSeconds, countdownActive, tickCount, resetPending, repeatCount and lastAction are
 * shared by the timers, the handler and the event methods. updateCountdown can start a per-second
 * countdown, and finishCallWithReason is the common exit path.
 */
package com.velvaro.einsanya.jackson.window

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.DepuratzioneVerdeBinding
import com.velvaro.einsanya.dataprovider.BfAffineTransform
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfLocalStatisticStreamItemHolder
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.LoadingDialog
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfClientZkProfileOperations
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.BfLeanbackPreferenceFragmentActivity
import com.velvaro.einsanya.jackson.BfMoneyListActivity
import com.velvaro.einsanya.jackson.progressindicator.BfJobListenerActivity
import com.velvaro.einsanya.jackson.progressindicator.LayoutChangeListener
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfDataCacheGenerator
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.playlist.BfAndroidManifestQueriesPackage
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import io.agora.rtm.RtmClient
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity whose screen is secured and kept on, and which the back key cannot close.
 */
class BfGroupMemberJoinedUpdateActivity : BfTranslatedComponentsActivity() {

    /**
     * Built while the activity is constructed, so it handles messages on that thread's looper.
     * Timer threads post code 1 three seconds after handleCallAction and code 2 ten seconds after
     * a type 8 segment. Any other code returns before lastAction is reset.
     */
    private val uiHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    binding?.b?.onTextTracksChanged()
                    // End of the three-second combo window: the next action counts from 1, and a
                    // later type 8 segment need not redo this reset.
                    repeatCount = 1
                    resetPending = false
                }
                2 -> {
                    binding?.d?.hide()
                    // Same (10, 0) pair as in handleCallAction; tickCount is zeroed to match, so
                    // ringTimer's next (10, tickCount) call starts from 1 if counting resumes.
                    binding?.d?.checkDebugUnitTestAarMetadata(10, 0)
                    countdownActive = false
                    tickCount = 0
                }
                else -> return
            }
            // With "-1" stored, a later action string other than "-1" cannot count as a repeat of
            // the earlier one.
            lastAction = "-1"
        }
    }
    var binding: DepuratzioneVerdeBinding? = null
    var callInfo: BfSsTestUtils? = null
    /**
     * Read each second by ringTimer to choose between advancing the call display and applying the
     * 50-second unanswered timeout.
     */
    var callConnected = false
    private var isPaused: Boolean = false
    private var countdownActive = false  // 是否正在倒计时阶段
    var fabSegment: BfSegmentDownloader? = null
    /**
     * Set instead of opening BfConnectionRequestActivity when the 30-second mark of the countdown
     * arrives while isPaused is true.
     */
    private var reconnectPending = false
    var rtmClient: RtmClient? = null
    private var secondaryBadge: BfSegmentDownloader.BfBadgedFourThreeImageView? = null

    var currentSegment: BfSegmentDownloader? = null
    var sessionId: Int? = null
    var directions: BfSegmentDownloader.BfPaymentPreferencesDirections? = null
    private var targetId: Int? = null
    var rtcToken: String? = null
    /**
     * Incremented once per ringTimer tick from bindCallParticipants onward; updateCountdown
     * subtracts it from totalSeconds to get the remaining time.
     */
    var elapsedSeconds = 0
    private var profile: BfClientZkProfileOperations? = null
    private var totalSeconds: Int = 0
    var countdownTimer: BfAffineTransform? = null
    var ringTimer: Timer? = null
    /**
     * Default of 600; updateCountdown overwrites it with the seconds actually left before starting
     * a countdown.
     */
    private var countdownStart: Long = 600 // 600秒 = 10分钟
    private var countdown: Long = countdownStart
    /**
     * Advanced only while countdownActive is true and passed with 10 to binding.d; the handler's
     * code 2 and handleCallAction reset it to 0.
     */
    private var tickCount = 0
    /**
     * Set by handleCallAction; cleared by handler code 1 or by a type 8 segment, which performs
     * the reset itself if code 1 was cancelled first.
     */
    private var resetPending = false

    /**
     * lastEventTime and lastTriggerTime are wall-clock millis used for the 3000 ms combo test.
     * Because lastTriggerTime starts at 0, the first action always counts as 1.
     */
    private var lastEventTime: Long = System.currentTimeMillis()
    private var lastTriggerTime: Long = 0L
    private var timeoutTimer: Timer? = null

    private var primaryBadge: BfSegmentDownloader.BfBadgedFourThreeImageView? = null
    /**
     * Combo count passed to binding.b.ammoPerItem; it grows only while the same action repeats
     * within 3000 ms.
     */
    private var repeatCount = 1
    private var lastAction: String = "-1"
    var loadingDialog: LoadingDialog? = null
    /**
     * Filled from zRawResult.sooey in initView; handed to BfDataCacheGenerator together with
     * sessionId once the RTM client exists.
     */
    private var appKey: String = ""
    /**
     * sendUserInfo gives it the call channel and registers it with BfMessageHead; onDestroy and
     * mode 2 endings pass it to fakeNewsRepository.
     */
    val rtcEventHandler = GroupMemberRtcEventHandler(this)
    companion object {
        // Static bridge to the private applyInputBackground, with the same parameters as
        // View.OnLayoutChangeListener.onLayoutChange plus the activity. The activity is passed
        // both as receiver and as argument.
        @JvmStatic
        fun forwardPeekEvent(
            activity: BfGroupMemberJoinedUpdateActivity,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            activity.applyInputBackground(
                activity, view,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom
            )
        }
    }
    /**
     * Only the old and new top edges decide the result; the other coordinates are accepted and
     * ignored.
     */
    private fun applyInputBackground(
        activity: BfGroupMemberJoinedUpdateActivity,
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 布局顶部上移或下移时切换输入框背景
        val targetResId = when {
            // For example, oldTop 1200 and top 700 give 500 > 0, so sca_platnosti is chosen; the
            // reverse move picks dtos_njena. A zero edge or an unchanged top leaves the background
            // alone.
            oldTop != 0 && top != 0 && (oldTop - top > 0) -> R.drawable.sca_platnosti
            oldTop != 0 && top != 0 && (top - oldTop > 0) -> R.drawable.dtos_njena
            else -> return
        }
        // If the binding or its g view is absent, nothing changes.
        val input = activity.binding?.g ?: return
        input.setBackgroundResource(targetResId)
    }
    /**
     * binding is assigned before setContentView, so the later methods that reach views through
     * binding?. see the inflated layout.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        val inflate = DepuratzioneVerdeBinding.inflate(layoutInflater, null, false)
        binding = inflate
        setContentView(inflate.root)
    }

    /**
     * Opens BfLeanbackPreferenceFragmentActivity with the call info under "data" and the given
     * time. This activity is not finished here; the transition plays no enter animation and
     * terowongan_modulos on exit.
     */
    fun actionHomeFragmentToSettingsFragment(intent: BfSsTestUtils,time:String) {

        AppCompat.startActivities(
            this@BfGroupMemberJoinedUpdateActivity, arrayOf(
                Intent(this@BfGroupMemberJoinedUpdateActivity, BfLeanbackPreferenceFragmentActivity::class.java)
                    .putExtra("data", intent).putExtra("time",time)
            )
        )
        overridePendingTransition(0, R.anim.terowongan_modulos)
    }

    /**
     * The profile is always stored, but the rest runs only when uprice_mode is 0. A null callInfo
     * also returns, since null is not 0.
     */
    fun updateCountdown(profile: BfClientZkProfileOperations) {
        this.profile = profile
        val isCallerWithBalance = callInfo?.uprice_mode == 0
        if (!isCallerWithBalance) {
            return
        }

        // Worked case: vassalic 600, elapsedSeconds 550 and gunnera 60 give 50 remaining. Because
        // 50 <= 60, a countdown from 50 starts when coul is true. gunnera and coul must be
        // non-null here.
        this.profile?.let { totalSeconds = profile.vassalic }
        val remainingSeconds = totalSeconds - elapsedSeconds
        val threshold = this.profile?.gunnera!!.toInt()
        if (remainingSeconds <= threshold && this.profile?.coul!!) {
            // The old timer is invalidated before a new one replaces it, so two listeners never
            // decrement countdown together.
            countdownTimer?.isInvalidState()
            binding?.b?.defaultInstancePort()
            countdownStart = (totalSeconds - elapsedSeconds).toLong()
            countdown = countdownStart
            // startCountdown only builds the timer object; presentTitleAndSubtitle is then called
            // on that new instance.
            startCountdown()
            countdownTimer!!.presentTitleAndSubtitle()
        } else {
            countdownTimer?.isInvalidState()
            binding?.b?.onBufferSelected()
        }
    }

    /**
     * The listener decrements countdown once per doChange call, with 1000 passed as the interval,
     * and sends the new value to binding.b every time. Starting from 50, the 30 mark comes on the
     * 20th call and 0 on the 50th. A start below 30 never reaches the 30 branch.
     */
    private fun startCountdown() {
        countdownTimer = BfAffineTransform(0, 1000, object : BfAffineTransform.OnTimerChangeListener {
           override fun doChange() {
                countdown--
                if (countdown <= 0L) {
                    // Ends the call in mode 2, which opens BfJobListenerActivity and finishes.
                    // callInfo must be non-null at this point.
                    finishCallWithReason(callInfo!!.channel, "余额不足倒计时结束",2)


                    countdownTimer?.isInvalidState()
                }

                // Exact equality, so the prompt fires at most once per countdown.
                if (countdown == 30L) {
                    // The same call runs in finishCallWithReason before a
                    // BfConnectionRequestActivity is involved.
                    BfBluetoothManagerActivity.instance.getMethodInfo(BfConnectionRequestActivity::class.java)
                    if (!isPaused) {
                        AppCompat.startActivities(
                            this@BfGroupMemberJoinedUpdateActivity, arrayOf(
                                Intent(this@BfGroupMemberJoinedUpdateActivity, BfConnectionRequestActivity::class.java)
                                    .putExtra("type", 2)
                            )
                        )
                        overridePendingTransition(0, 0)  // 禁用活动过渡动画
                    } else {
                        reconnectPending = true
                    }
                }

                binding?.b?.removeCancelsDownload(countdown);
            }
        })
    }

    /**
     * Needs sessionId to be non-null and rtcToken already chosen, which bindCallParticipants does
     * before calling this. The channel goes onto the handler before it is registered with
     * BfMessageHead.
     */
    private fun sendUserInfo() {
        rtcEventHandler.wUpdateRotation = callInfo?.channel
        BfMessageHead.onNetworkFailure(rtcEventHandler)
        BfMessageHead.bodyBuffers()
        BfMessageHead.getMediaItems()
        BfMessageHead.clearSettingProvider(1)
        BfMessageHead.writeArrayStart()
        binding?.e?.timeSinceCommentCreation(sessionId!!)
        BfMessageHead.userListJsonResponse(rtcToken, callInfo?.channel, sessionId!!)

    }

    /**
     * A Done, Search or Send action is consumed by returning true; any other action id returns
     * false and gets default handling.
     */
    private fun setupInputListeners() {
        binding?.g?.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_ACTION_SEND) {
                // Whitespace-only input counts as empty, so only the toast is shown and nothing is
                // sent.
                if (TextUtils.isEmpty(binding?.g?.text.toString().trim())) {
                    ToastUtils.show(this@BfGroupMemberJoinedUpdateActivity, this@BfGroupMemberJoinedUpdateActivity.getString(R.string.mSetSkipped))
                } else {
                    var gson = Gson()
                    // Outgoing text is a type 1 segment, the same type handleSegment shows for
                    // incoming text. callInfo, directions and rtmClient must already be set by
                    // bindCallParticipants.
                    currentSegment = BfSegmentDownloader(1, callInfo?.channel!!, directions!!,
                        binding!!.g.text.toString().trim())
                    val json = gson.toJson(currentSegment)
                    BfDataCacheGenerator.getProtocolValue(targetId.toString(),json, rtmClient!!)
                    binding?.b?.setSpecialDrawablePadding(currentSegment!!)
                }
                // The keyboard is hidden and the field cleared whether or not anything was sent;
                // failures in this step are only printed.
                try {
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        this@BfGroupMemberJoinedUpdateActivity.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    binding?.g?.setText("")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            } else false
        }

        // Layout changes of binding.c are watched through LayoutChangeListener with tag 1.
        binding?.c?.addOnLayoutChangeListener(LayoutChangeListener(this@BfGroupMemberJoinedUpdateActivity, 1))
    }

    /**
     * Runs for the "tPullRate" event. bubbleheaded.let runs even when baseInfo is null, but then
     * the value is null, not 0, so nothing is sent.
     */
    private fun loadCityData() {
        lifecycleScope.launch(Dispatchers.Main) {
            val baseInfo = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue(block = ResultWithoutCurrencyPrefixAction()) as BfAdapterContactCity<*>?

            baseInfo?.bubbleheaded.let {
                if (it == 0) {
                    // The stored value's sooey takes the place of appKey in the same
                    // BfDataCacheGenerator call that initRtmClient makes.
                    val hua = baseInfo?.hua as BfAudioTimestampPoller?
                    BfDataCacheGenerator.onAllNodesWithContentDescription(rtmClient!!, hua?.sooey, sessionId.toString())
                }
            }
        }
    }

    private fun initRtmClient() {
        try {
            // The token comes from BfLocalStatisticStreamItemHolder under "iTotalIterations", with
            // "" as the default.
            var token= BfLocalStatisticStreamItemHolder.getMemberIds(this, "iTotalIterations", "")
            rtmClient = RtmClient.createInstance(this, token.toString(), RetainBackBufferFromKeyframeListener(this@BfGroupMemberJoinedUpdateActivity))
            rtmClient?.let { BfDataCacheGenerator.onAllNodesWithContentDescription(it, appKey, sessionId.toString())}
        } catch (e: Exception) {
            // Any failure is rethrown as a RuntimeException. It propagates out of
            // bindCallParticipants before ringTimer is created.
            throw RuntimeException("RTM initialization failed!")
        }
    }
    /**
     * Sends a type 4 segment carrying primaryBadge when trackError is 1, otherwise secondaryBadge.
     * It also clears any shown binding.d state and updates the combo count. Then it schedules the
     * three-second code 1 reset and refreshes through allSameListener.
     */
    fun handleCallAction(poller: BfAudioTimestampPoller?, trackError: Int, action: String?) {
        lastEventTime = System.currentTimeMillis()
        // The loading dialog opened by onTextEntryDialogDismissed is dismissed and dropped, so the
        // next request builds a fresh one.
        loadingDialog?.dismiss()
        loadingDialog=null
        // A null poller posts the string "null", since toString on a null value gives that text.
        EventBus.getDefault().post(BfStorySendMode("eWebmBlock", poller?.deterge.toString()))
        // Cancelling here drops any pending code 1 or code 2 message from an earlier timer, and
        // this method does that reset work itself.
        timeoutTimer?.cancel()
        binding?.d?.hide()
        countdownActive = false
        tickCount = 0                     // 清零滴答
        binding?.d?.checkDebugUnitTestAarMetadata(10, 0)
        resetPending = true
        currentSegment=if (trackError==1) BfSegmentDownloader(4,callInfo?.channel!!,directions!!,primaryBadge) else  BfSegmentDownloader(4,callInfo?.channel!!,directions!!,secondaryBadge)
        val json = Gson().toJson(currentSegment)
        BfDataCacheGenerator.getProtocolValue(targetId.toString(),json, rtmClient!!)
        binding?.b?.setSpecialDrawablePadding(currentSegment!!)
        // 连击逻辑
        if (lastEventTime - lastTriggerTime <= 3000 && lastAction == action) {
            // Example: the same action at 1000 ms and again at 3500 ms gives 2500 <= 3000, so
            // repeatCount becomes 2. A third at 8000 ms gives 4500, so it drops back to 1.
            repeatCount++
        } else {
            // 不是连击，重置次数
            repeatCount = 1
        }
        // action must be non-null.
        lastAction = action!!
        binding?.b?.ammoPerItem(
            currentSegment!!,
            repeatCount
        )
        lastTriggerTime = lastEventTime

        // Code 1 arrives three seconds after the last action and restores repeatCount to 1, so a
        // combo lasts only while actions keep coming within that window.
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                val message = Message()
                message.what=1
                uiHandler.sendMessage(message)

            }
        }, 3000)
        allSameListener(callInfo?.channel)

    }
    /**
     * Only types 8 and 1 are handled; segments of any other type are ignored.
     */
    fun handleSegment(mNewIntent: BfSegmentDownloader){
       when(mNewIntent.type) {
           8 -> {
               currentSegment = BfSegmentDownloader(
                       mNewIntent.type,
                       mNewIntent.channel,
                       mNewIntent.user,
                       mNewIntent.text,
                       mNewIntent.gift,

                   )
               // This gift becomes the badge handleCallAction sends when trackError is not 1.
               secondaryBadge=mNewIntent.gift

               timeoutTimer?.cancel()
               // The cancel above may have dropped the code 1 message that would reset the combo,
               // so the same reset is done here when still pending.
               if (resetPending) {
                   binding?.b?.onTextTracksChanged()
                   repeatCount = 1
               }
               binding?.d?.show()
               binding?.d?.setMessageNotificationVibration(currentSegment!!, targetId)
               // While countdownActive is true, ringTimer advances tickCount each second, until
               // code 2 arrives ten seconds later or handleCallAction clears it.
               countdownActive = true
               tickCount = 0
               resetPending = false
               timeoutTimer = Timer()
               timeoutTimer?.schedule(object : TimerTask() {
                   override fun run() {
                       val message = Message()
                       message.what=2
                       uiHandler.sendMessage(message)


                   }
               }, 10000)
           }
            1->{
                currentSegment = BfSegmentDownloader(
                    mNewIntent.type,
                    mNewIntent.channel,
                    mNewIntent.user,
                    mNewIntent.text,
                    null
                )
                // An incoming text segment carries no gift and only updates binding.b.
                binding?.b?.setSpecialDrawablePadding(currentSegment!!)
            }
       }

    }

     /**
      * Called on each action, on "uAdminChange", and every 30 ticks by ringTimer. The
      * lifecycleScope job is cancelled with the activity.
      */
     fun allSameListener(zValidationProcessor: String?) {
         lifecycleScope.launch(Dispatchers.Main) {
             GroupMemberAllSameScope(zValidationProcessor,this@BfGroupMemberJoinedUpdateActivity).execute(this)
         }
    }

    fun configureMessageConverters(visible: Boolean) {
        val container = binding?.c ?: return
        // GONE also removes the container from layout, not just from view.
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Event keys are matched exactly; unknown keys are ignored.
        when (event.mProjectDir) {
            "uAdminChange" -> allSameListener(callInfo!!.channel)
            "tRecordVideo" -> finishCallWithReason(callInfo?.channel, "拒接", 1)
            "tPullRate" -> loadCityData()
            "bCustomShadow" -> {
                // When jTtcIndex is null, the previous primaryBadge is kept. If that is also null,
                // the id passed on is the string "null".
                if (event.jTtcIndex != null) {
                    primaryBadge = BfSegmentDownloader.BfBadgedFourThreeImageView(
                        event.jTtcIndex?.tanghan,
                        event.jTtcIndex?.ambulant,
                        event.jTtcIndex?.overproud,
                        event.jTtcIndex?.ungenerosity,
                        event.jTtcIndex?.gulf
                    )
                }
                onTextEntryDialogDismissed(targetId.toString(), (primaryBadge?.id).toString(), 1)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        when (event.id) {
            "xVideoTracks" -> {

            }
        }
    }

    override fun initView() {
        // FLAG_SECURE blocks screenshots and display on non-secure screens; FLAG_KEEP_SCREEN_ON
        // keeps the display awake for the whole call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (intent != null) {
            // 获取传递的数据
            callInfo = intent.getSerializableExtra("data") as BfSsTestUtils?
        }
        binding?.f?.cachePath(this@BfGroupMemberJoinedUpdateActivity)
        binding?.b?.cachePath(this@BfGroupMemberJoinedUpdateActivity)
        binding?.d?.cachePath(this@BfGroupMemberJoinedUpdateActivity)
        binding?.d?.hide()
        binding?.e?.hide()
        binding?.b?.hide()

        // sessionId and appKey are read from shared static state; zRawResult.sooey must be
        // non-null here.
        sessionId = BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment

        appKey= BfUrlComponentEncodingTesterJvmPlatform.zRawResult?.sooey!!

        // Without call info, only binding.f.newCapacityFrames runs and no RTM client or ringTimer
        // is created. The input listeners below are still attached in both branches.
        if (callInfo == null) {
            binding?.f?.newCapacityFrames()
        } else {
            bindCallParticipants(2);
        }

        setupInputListeners()
    }
    /**
     * Timers are cancelled so their tasks stop posting to this finished activity. The RTM client
     * is logged out and released, and BfMessageHead gets the same three calls as a mode 2 ending.
     */
    override fun onDestroy() {
        super.onDestroy()
        ringTimer?.cancel() // 停止计时
        timeoutTimer?.cancel()
        countdownTimer?.isInvalidState()
        rtmClient?.logout(null)
        rtmClient?.release()
        BfMessageHead.serializableShowIntent()
        BfMessageHead.setShowFastForwardButton("挂断")
        BfMessageHead.fakeNewsRepository(rtcEventHandler)
    }
    /**
     * Only the back key's down event is consumed; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁止返回键操作
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) true else super.onKeyDown(keyCode, event)
    }
    /**
     * A loading dialog is shown only if none is open, so repeated calls share one. The work runs
     * in a standalone CoroutineScope on Main that is not tied to the activity lifecycle, unlike
     * the other launches here. Both string arguments must be non-null.
     */
    fun onTextEntryDialogDismissed(lGetProviding: String?, wDiscardSamples: String?,mWindowCorner:Int) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this, R.style.CustomDialog)
            loadingDialog?.show()
        }
        CoroutineScope(Dispatchers.Main).launch {
            val baseInfo =  GroupMemberTextDismissScope(lGetProviding!!,wDiscardSamples!!,this@BfGroupMemberJoinedUpdateActivity,mWindowCorner)
            baseInfo!!.execute(this)

        }
    }

    fun bindCallParticipants(mNewIntent: Int, ) {
        // Mode 1 replaces callInfo with what binding.f returns; any other mode hands the current
        // callInfo to binding.f and keeps it.
        callInfo=if (mNewIntent==1)  binding?.f?.setMessageNotificationVibration() else {
            binding?.f?.setMessageNotificationVibration(callInfo!!)
            callInfo
        }
        // 判断是否是自己发起的通话
        if (callInfo?.sender?.id == sessionId) {
            rtcToken = callInfo?.sender?.rtc_token
            targetId = callInfo?.target_user?.id
            val directions = BfSegmentDownloader.BfPaymentPreferencesDirections()
            this.directions = directions
            this.directions!!.userId = callInfo?.sender?.id.toString()
            this.directions!!.avatar = callInfo?.sender?.avatar
            this.directions!!.nickname = callInfo?.sender?.nickname

        } else {
            rtcToken = callInfo?.target_user?.rtc_token
            targetId = callInfo?.sender?.id
            val directions = BfSegmentDownloader.BfPaymentPreferencesDirections()
            this.directions = directions
            this.directions!!.userId = callInfo?.target_user?.id.toString()
            this.directions!!.avatar = callInfo?.target_user?.avatar
            this.directions!!.nickname = callInfo?.target_user?.nickname
        }
        val gson = Gson()
        // targetId is passed as a string and callInfo as its Gson JSON, together with "1000".
        binding?.f?.prevFrameInfo(targetId.toString(), "1000", gson.toJson(callInfo))
        // sendUserInfo needs rtcToken and initRtmClient needs sessionId, so both run only after
        // the branch above; ringTimer starts last.
        sendUserInfo();
        initRtmClient();
        ringTimer = Timer()
        ringTimer?.schedule(object : TimerTask() {
            override fun run() {
                elapsedSeconds++ // 每秒+1
                if (callConnected) {
                    binding?.b?.createExtXStreamInfMetadata(elapsedSeconds)
                    if (countdownActive) {
                        tickCount++
                        binding?.d?.checkDebugUnitTestAarMetadata(10, tickCount)
                    }
                } else {
                    // When unanswered, the 50th tick cancels the timer and reports "1001" to the
                    // other side, then ends the call in mode 1.
                    if (elapsedSeconds >= 50) {
                        ringTimer?.cancel()
                        BfAndroidManifestQueriesPackage.prevFrameInfo(targetId.toString(), "1001", null,null,this@BfGroupMemberJoinedUpdateActivity)
                        finishCallWithReason(callInfo?.channel, "超时未接听", 1)
                    }
                }
                // Fires at 30, 60, 90 and so on. While ringing, only 30 can occur, because the
                // call ends at 50.
                if (elapsedSeconds % 30 == 0&&elapsedSeconds >= 30) {
                    allSameListener(callInfo!!.channel)
                }
            }
        }, 1000, 1000) // 从1秒后开始，每隔1秒执行
    }


    /**
     * 结束呼叫原因
     *
     * @param message     提示消息
     */
    fun finishCallWithReason(channelName: String?, message: String?,mUiModeName:Int?) {
        // Mode 2 is the countdown-expiry ending: it opens BfJobListenerActivity with the call
        // info, runs the BfMessageHead cleanup and calls finish. Any other mode, including null,
        // skips that block.
        BfBluetoothManagerActivity.instance.getMethodInfo(BfConnectionRequestActivity::class.java);
        BfBluetoothManagerActivity.instance.getMethodInfo(BfMoneyListActivity::class.java);
        if ( mUiModeName!=null&&mUiModeName==2) {
            AppCompat.startActivities(
                this@BfGroupMemberJoinedUpdateActivity, arrayOf(
                    Intent(this@BfGroupMemberJoinedUpdateActivity, BfJobListenerActivity::class.java)
                        .putExtra("type", 2).putExtra("data", callInfo))
            )
            BfMessageHead.serializableShowIntent()
            BfMessageHead.setShowFastForwardButton("挂断")
            BfMessageHead.fakeNewsRepository(rtcEventHandler)
            finish()
        }
        // This runs for every mode, mode 2 included, because finish() does not return from this
        // method. message must be non-null.
        lifecycleScope.launch(Dispatchers.Main) {
            val baseInfo = VisitOuterClassTask(channelName,message!!,mUiModeName,this@BfGroupMemberJoinedUpdateActivity)
            baseInfo.invoke(this)

        }

    }


}
