/*
 * Runs a private chat screen with the user whose id arrives in the intent. It loads message
 * history from RongIMClient into `messages`, and the adapter displays that list. Outgoing text,
 * media and audio go through BfStoryContextMenuCallbacks. EventBus events whose string key sits in
 * `mProjectDir` then insert, update, translate or remove entries of that same list. The chat and
 * read-receipt listeners registered during initView are the same field instances removed in
 * onDestroy. When `params` is present with `cynologist` false, the send and panel buttons open a
 * debounced limit dialog instead of acting.
 */
package com.velvaro.einsanya.jackson.methods

import audio.InitHelper

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.db.ExecutorHolder

import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.compat.UiCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.common.permission.DexterPermissionsUtil
import com.ixteren.wang.common.utils.EditViewUtils
import com.ixteren.wang.common.utils.ToastUtils
import com.ixteren.wang.media.model.FileBean
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfAudioProcessingMethodFragmentDialog
import com.velvaro.einsanya.anydpi.BfGetLinkStatementFragmentDialog
import com.velvaro.einsanya.anydpi.BfOldDeviceTransferActivityDialog
import com.velvaro.einsanya.anydpi.BfResourceDecodersFragmentDialog
import com.velvaro.einsanya.assets.BfTranslatedComponentsActivity
import com.velvaro.einsanya.databinding.IntervalaDoneretBinding
import com.velvaro.einsanya.dataprovider.BfStoryContextMenuCallbacks
import com.velvaro.einsanya.dataprovider.ZgModelTwo
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.ffmpeg.BfTransferFromAndroidDeviceOptionPreview
import com.velvaro.einsanya.ffmpeg.BfWebSocketWillSendHandshakeRequestParams
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.scuttler.methods.BfArchiveGetBackupInfoResponse
import com.velvaro.einsanya.support.BfForceBuild
import com.velvaro.einsanya.support.BfStorySendMode

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message.MessageDirection
import io.rong.imlib.model.Message.SentStatus

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class BfActiveSubscriptionActivity : BfTranslatedComponentsActivity() {

    /**
     * Read by the click handler on `o`: when `catchweight` is true the user-type dialog opens with
     * type 2, otherwise with type 1. The same flag picks the icon in updateTransferOption.
     */
    var transferOption: BfTransferFromAndroidDeviceOptionPreview? = null
    /**
     * Both the `n` and `m` click handlers check this before acting. If it is non-null with
     * `cynologist` false, they show the limit dialog built around `iceland` instead.
     */
    var params: BfWebSocketWillSendHandshakeRequestParams? = null
    /**
     * Conversation target taken from the intent extra "userId". It is passed to every history
     * load, send and unread-status call, and it filters incoming EventBus events.
     */
    var userId: String? = null
    var binding: IntervalaDoneretBinding? = null
    /**
     * Set to the current time on each loadHistory call, just before the request is issued.
     */
    var start: Long = 0
    /**
     * Time when the limit dialog was last actually shown. showLimitDialog compares against it for
     * its 800 ms debounce, and it starts at 0.
     */
    private var lastDialogTime: Long = 0
    var adapter: BfArchiveGetBackupInfoResponse? = null
    /**
     * Backing list shared with the adapter through replace(). New messages are inserted at index
     * 0, so index 0 is the newest and the last index is the oldest, which pull-to-refresh uses as
     * its paging anchor.
     */
    var messages: ArrayList<BfCourseDescriptionHeader> = ArrayList()

    /**
     * Runs before initView. It is where `binding` is assigned, so the later `binding?.` calls
     * depend on it having run.
     */
    override fun initBindingView() {
        UiCompat.transparentStatusBar(this)
        UiCompat.setAndroidNativeLightStatusBar(this, false)
        ZgModelTwo.placeLandBuild(this)
        binding = IntervalaDoneretBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        try {
            // If the "chatlist" extra is absent, `!!` throws and the catch leaves `messages` as
            // the empty list, which routes initView to a history fetch.
            messages = intent.getParcelableArrayListExtra<BfCourseDescriptionHeader>("chatlist")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (intent != null) {
            userId = intent.getStringExtra("userId")
        }
        // Kotlin's nullable `equals` returns false for a null `userId`, so the `d` and `o` buttons
        // hide only for the exact id "1".
        if (userId.equals("1")) {
            binding?.d?.visibility = View.GONE
            binding?.o?.visibility = View.GONE
        }
        // The reverse layout draws item 0 at the bottom, next to the input. That way the newest
        // message at index 0 sits there, and scrollToPosition(0) shows it.
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true)
        binding?.j?.layoutManager = manager
        binding?.j?.setRecycledViewPool(null)
        val response = BfArchiveGetBackupInfoResponse(this)
        adapter = response
        binding?.j?.adapter = response
        loadStatusBar(userId)
        // A list handed over in the intent is shown as is. Otherwise the 10 latest messages are
        // requested, where -1 as the anchor id asks RongIM to start from the newest message.
        if (messages.size != 0) {
            adapter?.replace(messages)
        } else {
            loadRecentHistory(userId, -1, 10)
        }
        setupClickListeners()
        refreshUserInfo(userId)
        // Registered here and removed in onDestroy. The field must keep the same instance for the
        // removal to match.
        BfAidFilter.addReadReceiptListener(readReceiptListener)
        clearUnreadStatus()
        setupRefreshAndInput()
    }

    /**
     * Dispatches on resultCode, not requestCode. 10001 carries a list of picked media, and 10002
     * carries a single captured photo or video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            //图片、视频
            10001 -> {
                // Cleared first so only the files from this result are sent.
                mediaFiles.clear()
                mediaFiles.addAll(data?.getSerializableExtra("img") as ArrayList<FileBean>)
                for (i in mediaFiles.indices) {
                    // Files with no upload path are skipped. Each remaining file is sent on the
                    // shared executor off the main thread, and capturing `fileBean` per iteration
                    // keeps each task bound to its own item.
                    val filePath = mediaFiles[i].getUploadFilePath(this@BfActiveSubscriptionActivity)
                    if (filePath?.isNotEmpty() == true) {
                        val fileBean = mediaFiles[i]
                        (ExecutorHolder.instance.executor as Executor).execute {
                            if (fileBean.type == "image") {
                                BfStoryContextMenuCallbacks.sendImage(userId, Uri.parse("file://$filePath"), true, false)
                            } else if (fileBean.type == "video") {
                                BfStoryContextMenuCallbacks.sendVideo(
                                    userId,
                                    Uri.parse("file://$filePath"),
                                    (fileBean.videoTime / 1000).toInt()
                                )
                            }
                        }
                    }
                }
            }
            // `type` defaults to 1, meaning a photo, and a video's "time" defaults to 5. With null
            // `data`, `type` is null, so the else branch runs; `videoTime` is also null there, so
            // nothing is sent.
            10002 -> {
                val uri = data?.getParcelableExtra<Uri>("img")
                val type = data?.getIntExtra("type", 1)
                if (type != null && type == 1) {
                    //照片
                    BfStoryContextMenuCallbacks.sendImage(userId, uri, true, false)
                } else {
                    val videoTime = data?.getIntExtra("time", 5)
                    //视频
                    videoTime?.let {
                        BfStoryContextMenuCallbacks.sendVideo(userId, uri, it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters both listeners before InitHelper is released, so no callback reaches the
        // finished activity.
        BfAidFilter.removeReadReceiptListener(readReceiptListener)
        BfAidFilter.removeChatListener(chatListener)
        InitHelper.instance.release()
    }

    /**
     * Used by pull-to-refresh to fetch `count` messages older than `oldestMessageId`. It differs
     * from loadRecentHistory only in its callback and in stamping `start`.
     */
    private fun loadHistory(targetId: String?, oldestMessageId: Int, count: Int) {
        start = System.currentTimeMillis()
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            oldestMessageId,
            count,
            GiphyImageCallback(this)
        )
    }

    /**
     * Used for the first load and for full reloads. The callback is BranchEndCallback rather than
     * GiphyImageCallback.
     */
    private fun loadRecentHistory(targetId: String?, oldestMessageId: Int, count: Int) {
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            targetId,
            oldestMessageId,
            count,
            BranchEndCallback(this)
        )
    }
    /**
     * Created on the main thread, so handleMessage runs there even though the Timer in
     * dispatchTouchEvent fires on its own thread. Message 1 closes the keyboard only if the input
     * still holds text at delivery time.
     */
    private val hideKeyboardHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    if (binding?.p?.text.toString().isNotEmpty())
                        EditViewUtils.closeInput(this@BfActiveSubscriptionActivity, binding?.p!!)
                }
            }
        }
    }

    private fun showGiftDialog() {
        val dialog = BfResourceDecodersFragmentDialog()
        val bundle = Bundle()
        // Type 1 is the only argument the gift dialog receives.
        bundle.putInt("type", 1)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "giftDialog")
    }

    private fun showUserTypeDialog(type: Int) {
        // Nothing opens while `userId` is null. Otherwise the dialog receives both the type and
        // the id.
        userId?.let {
            BfAudioProcessingMethodFragmentDialog().apply {
                val bundle = Bundle()
                bundle.putInt("type", type)
                bundle.putString("userId", it)
                arguments = bundle
            }.show(supportFragmentManager, "extLengthFragmentDialog")
        }
    }

    /**
     * 点击空白处关闭键盘
     */
    @RequiresApi(23)
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        if (me.action == MotionEvent.ACTION_DOWN) {  //把操作放在用户点击的时候
            val v = currentFocus      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isTouchOutside(v, me)) { //判断用户点击的是否是输入框以外的区域
                // An empty input closes the keyboard at once. With text present, closing is
                // deferred 200 ms through a one-shot Timer and the handler.
                if (binding?.p?.text.toString().isEmpty()) {
                    EditViewUtils.closeInput(this, binding?.p!!)   //收起键盘
                } else {
                    val timer = Timer()
                    val task: TimerTask = object : TimerTask() {
                        override fun run() {
                            val message = Message()
                            message.what = 1
                            hideKeyboardHandler.sendMessage(message)
                            // The task cancels its own Timer after posting, so each Timer fires
                            // once and its thread ends.
                            timer.cancel()
                        }
                    }
                    timer.schedule(task, 200)
                }
            }
        }
        // The touch is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(me)
    }

    //判断是否是触屏是否在输入框以外
    private fun isTouchOutside(v: View?, event: MotionEvent): Boolean {
        // Only an EditText focus can count as touched outside, so any other focus returns false.
        // The bounds are strict, so a tap exactly on an edge counts as outside. For example, a
        // field at left 0, top 1800, 1080 wide and 120 tall treats y = 1700 as outside.
        if (v != null && v is EditText) {
            val location = intArrayOf(0, 0)//获取输入框当前的location位置
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun loadContactCity(targetId: String?) {
        // Runs inputStreamSupplier for the given target on the main dispatcher, tied to this
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) { inputStreamSupplier(targetId, this@BfActiveSubscriptionActivity) }
    }

    private fun checkPendingMember() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Without a database instance the check ends silently.
            val dbInstance = BfSqliteDatabaseTestHelper.instance ?: return@launch
            val action = this@BfActiveSubscriptionActivity
            dbInstance.getDbValue<BfAudioTimestampPoller> { isPendingMemberLookup(action) }.apply {
                if (this != null) {
                    // On success the user info is reloaded and a toast confirms it. State 3
                    // instead opens BfConnectionRequestActivity with type 2.
                    if (bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                        val poller = hua as BfAudioTimestampPoller?
                        action.refreshUserInfo(action.userId)
                        ToastUtils.show(action, action.getString(R.string.rHasExtra))
                    }
                    if (bubbleheaded == 3) {
                        AppCompat.startActivities(
                            action,
                            Intent(this@BfActiveSubscriptionActivity, BfConnectionRequestActivity::class.java).putExtra(
                                "type",
                                2
                            )
                        )
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.c?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                finish()
            }
        })
        binding?.o?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The dialog type follows the current transfer option: 2 when `catchweight` is
                // true, 1 otherwise or when no option is set.
                if (transferOption?.catchweight == true) {
                    showUserTypeDialog(2)
                } else {
                    showUserTypeDialog(1)
                }
            }
        })
        binding?.d?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The camera and audio permission set is requested. What runs after the grant is
                // decided in BfActiveSubscriptionChatPermissionCallback.
                DexterPermissionsUtil.requestPermissions(
                    this@BfActiveSubscriptionActivity,
                    BfActiveSubscriptionChatPermissionCallback(this@BfActiveSubscriptionActivity),
                    *DexterPermissionsUtil.CAMERA_AUDIO_PERMISSION
                )
            }
        })
        binding?.k?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                showGiftDialog()
            }
        })
        binding?.n?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // A null params means no limit. The limit dialog appears only when params exists
                // and cynologist is false, and it shows params.iceland inside the message.
                if (params != null && params?.cynologist == false) {
                    showLimitDialog(
                        "${getString(R.string.xTabPositions)} ${params?.iceland} ${getString(R.string.eVerifyAvatar)}"
                    )
                } else {
                    // When panel `l` is hidden, it is shown and the keyboard on `p` is closed.
                    // When `l` is visible, it is only hidden.
                    val isKeyboardShowing = binding?.l?.visibility == View.GONE
                    if (isKeyboardShowing) {
                        binding?.l?.visibility = View.VISIBLE
                        EditViewUtils.closeInput(this@BfActiveSubscriptionActivity, binding?.p!!)
                    } else {
                        binding?.l?.visibility = View.GONE
                    }
                }
            }
        })
        binding?.m?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // The same limit gate as the `n` button. Otherwise the raw text is sent, and
                // clearing the field makes the TextWatcher swap `m` back to `n`.
                if (params != null && params?.cynologist == false) {
                    showLimitDialog(
                        "${getString(R.string.xTabPositions)} ${params?.iceland} ${getString(R.string.eVerifyAvatar)}"
                    )
                } else {
                    BfStoryContextMenuCallbacks.sendText(userId, binding?.p?.text.toString())
                    binding?.p?.setText(null)
                }
            }
        })
        binding?.i?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Buttons `i` and `g` both request the API-dependent `permissions` set but
                // continue through different callbacks.
                DexterPermissionsUtil.requestPermissions(
                    this@BfActiveSubscriptionActivity,
                    BfActiveSubscriptionMessagePermissionCallback(this@BfActiveSubscriptionActivity),
                    *permissions
                )
            }
        })
        binding?.g?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                DexterPermissionsUtil.requestPermissions(
                    this@BfActiveSubscriptionActivity,
                    BfActiveSubscriptionDrawPermissionCallback(this@BfActiveSubscriptionActivity),
                    *permissions
                )
            }
        })
        binding?.e?.setOnClickListener(object : OnFastClickListener() {
            override fun onClickView(v: View) {
                // Only RECORD_AUDIO is requested here, unlike the camera-and-audio set used by
                // `d`.
                DexterPermissionsUtil.requestPermissions(
                    activity,
                    BfActiveSubscriptionLatencyPermissionCallback(this@BfActiveSubscriptionActivity),
                    Manifest.permission.RECORD_AUDIO
                )
            }
        })
        binding?.p?.onFocusChangeListener = BfActiveSubscriptionNoOpFocusListener()
        // Layout changes of `h` are handed to BfActiveSubscriptionLayoutListener with this
        // activity.
        binding?.h?.addOnLayoutChangeListener(BfActiveSubscriptionLayoutListener(this))
    }

    private fun onTextEntryDialogDismissed(targetId: String, indexText: String, optionalIndex: BfOptionalInt) {
        // Launched on the main dispatcher within the lifecycle scope, so the task stops when the
        // activity is destroyed.
        lifecycleScope.launch(
            Dispatchers.Main,
            block = TextEntryTask(targetId, indexText, this@BfActiveSubscriptionActivity, optionalIndex)
        )
    }

    fun updateTransferOption(option: BfTransferFromAndroidDeviceOptionPreview?) {
        // A null option clears the text and falls back to the `heavily_manziliga` icon, because
        // the null-safe check yields false.
        binding?.f?.text = option?.spongeous
        binding?.b?.setImageResource(
            if (option?.catchweight == true) R.drawable.greito_reproject else R.drawable.heavily_manziliga
        )
    }

    fun showLinkStatementDialog() {
        val dialog = BfGetLinkStatementFragmentDialog()
        val bundle = Bundle()
        // The dialog gets an empty argument bundle.
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "hqVoiceDialogFragment")
    }

    private fun loadStatusBar(targetId: String?) {
        lifecycleScope.launch(Dispatchers.Main, block = StatusBarTask(targetId, this@BfActiveSubscriptionActivity))
    }

    private fun refreshUserInfo(targetId: String?) {
        lifecycleScope.launch(
            Dispatchers.Main,
            block = UserInfoTask(
                targetId,
                this@BfActiveSubscriptionActivity
            )
        )
    }

    /**
     * From API 33 the granular image and video read permissions replace READ_EXTERNAL_STORAGE.
     * CAMERA is requested on every version.
     */
    val permissions = if (Build.VERSION.SDK_INT >= 33) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
        )
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    private var lastClickTime: Long = System.currentTimeMillis()

    fun showLimitDialog(text: String) {
        //获取当前时间
        lastClickTime = System.currentTimeMillis()
        // 进行时间差判定，如果大于800ms，认定为有效点击
        if (lastClickTime - lastDialogTime > 800) {
            val dialog = BfOldDeviceTransferActivityDialog(
                this@BfActiveSubscriptionActivity,
                R.style.dialog,
                text,
                getString(R.string.kTypedArray),
                1
            ) { v, confirm ->
                if (confirm) {
                    // Confirming starts the pending-member lookup. The dialog is dismissed whether
                    // or not the user confirmed.
                    checkPendingMember()
                }
                v?.dismiss()
            }
            dialog.show()
            lastDialogTime = lastClickTime
        }
    }


    /**
     * Refilled on each 10001 result and read only while sending that result's files.
     */
    private var mediaFiles: ArrayList<FileBean> = ArrayList()

    fun clearUnreadStatus() {
        // Marks every message in the private conversation with `userId` as read.
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.PRIVATE,
            userId,
            UnreadStatusCallback()
        )
    }

    /**
     * Kept in fields so the exact instances added during setup are the ones removed in onDestroy.
     */
    private val readReceiptListener = BfActiveSubscriptionReadReceiptListener()
    private val chatListener = BfActiveSubscriptionMessageListener(this)

    fun setupRefreshAndInput() {
        binding?.q?.setOnRefreshListener {
            // With nothing loaded there is no anchor id, so the spinner is stopped at once.
            if (messages.size == 0) {
                binding?.q?.isRefreshing = false
                return@setOnRefreshListener
            }
            // The last index holds the oldest message, so the 10 messages before it are fetched.
            // For example, with 25 items the anchor is messages[24].
            loadHistory(userId, messages[messages.size - 1].message.messageId, 10)
        }
        binding?.p?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text counts as empty, so the `n` button stays visible and `m`
                // stays hidden.
                val isNotEmpty = !TextUtils.isEmpty(s.toString().trim())
                if (!isNotEmpty) {
                    binding?.n?.visibility = View.VISIBLE
                    binding?.m?.visibility = View.GONE
                } else {
                    binding?.n?.visibility = View.GONE
                    binding?.m?.visibility = View.VISIBLE
                }
            }
        })
        BfAidFilter.addChatListener(chatListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventMsg(event: BfStorySendMode) {
        // Delivered on the main thread. `mProjectDir` selects the action, and `eClipBegin` carries
        // a user id, text or URI depending on the key.
        when (event.mProjectDir) {
            "gSsaVersion" -> {
                // Closes the chat when the event names another user. A null `userId` never closes
                // it.
                if (userId != null && event.eClipBegin != userId) {
                    finish()
                }
            }
            "cMouseReleased" -> {
                // Reloads the 60 latest messages through the same path as the first load.
                loadRecentHistory(userId, -1, 60)
            }
            "puddleLiquidDialog" -> {
                // Ignored unless the event targets this conversation.
                if (event.eClipBegin != userId)
                    return
                loadContactCity(event.eClipBegin)
            }
            "uButtonPositive" -> {
                this@BfActiveSubscriptionActivity.runOnUiThread {
                    val size = messages.size
                    // The loop does not stop at the first hit, so every entry with the matching id
                    // is marked translated and rebound.
                    for (i in 0 until size) {
                        val messageId = event.tOpenSimple
                        if (messageId != null && messages[i].message.messageId == messageId) {
                            messages[i].translateStatus = 1
                            messages[i].translateText = event.eClipBegin
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
            "rSelectedPanel" -> {
                if (event.jTtcIndex == null)
                    return
                // The dismissed text-entry result is forwarded with this chat's id. `userId` must
                // be non-null here.
                onTextEntryDialogDismissed(userId!!, event.jTtcIndex?.tanghan.toString(), event.jTtcIndex!!)
            }
            "kNewOrientation" -> {
                // The audio is sent from the URI in `eClipBegin` with `pClearAmount` as its
                // length, which must be non-null.
                BfStoryContextMenuCallbacks.sendAudio(userId, Uri.parse(event.eClipBegin), event.pClearAmount!!.toInt())
            }
            "lColorDrawable" -> {
                this@BfActiveSubscriptionActivity.runOnUiThread {
                    // The incoming message is placed at the top and marked as sent when its
                    // direction is SEND. The list is re-submitted even if no message came with the
                    // event.
                    event.pPauseAd?.let {
                        messages.add(0, BfCourseDescriptionHeader(
                            it,
                            it.objectName,
                            it.messageDirection == MessageDirection.SEND
                        ))
                    }
                    adapter?.replace(messages)
                    binding?.j?.scrollToPosition(0)
                }
            }
            "jExpectedDrawable" -> {
                val message = event.pPauseAd ?: return
                val messageStatus = event.mVideoRenderer
                //发送结果刷新界面
                if (messageStatus == null || messageStatus != -1) {
                    val size = messages.size
                    if (messageStatus == null || messageStatus != -2) {
                        for (k in 0 until size) {
                            if (message.messageId == messages[k].message.messageId) {
                                messages[k].message.uId = (message.uId)
                                messages[k].sendMsgProgress = event.mVideoRenderer
                                val objectName = message.objectName
                                // Image and sight messages rebind with a payload, so only part of
                                // the row refreshes. For example, progress 40 on an "RC:ImgMsg"
                                // entry notifies with PAYLOAD_DECODER, while other types rebind
                                // fully.
                                if (objectName == "RC:ImgMsg") {
                                    adapter?.notifyItemChanged(
                                        k, BfArchiveGetBackupInfoResponse.PAYLOAD_DECODER
                                    )
                                } else if (objectName == "RC:SightMsg") {
                                    adapter?.notifyItemChanged(
                                        k, BfArchiveGetBackupInfoResponse.PAYLOAD_TASK
                                    )
                                } else {
                                    adapter?.notifyItemChanged(k)
                                }
                            }
                        }
                    } else {
                        for (k in 0 until size) {
                            if (message.messageId == messages[k].message.messageId) {
                                messages[k].message.sentStatus = (SentStatus.FAILED)
                                adapter?.notifyItemChanged(k)
                            }
                        }
                    }
                } else {
                    val objectName = message.objectName
                    val isMe = message.messageDirection == MessageDirection.SEND
                    messages.add(0, BfCourseDescriptionHeader(
                            message,
                            objectName,
                            isMe
                        ))
                    adapter?.replace(messages)
                    binding?.j?.scrollToPosition(0)
                }
            }
            "cWriteLocale" -> {
                val size = messages.size
                // Stops at the first match. `size` is fixed before the loop and removeAt shifts
                // later items down, so continuing past a removal would index beyond the list.
                for (i in 0 until size) {
                    val messageId = messages[i].message.messageId
                    val removedId = event.tOpenSimple
                    if (removedId != null && messageId == removedId) {
                        messages.removeAt(i)
                        adapter?.replace(messages)
                        break
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun eventNotifyMsg(event: BfForceBuild) {
        event.id == "xVideoTracks"
    }
}
