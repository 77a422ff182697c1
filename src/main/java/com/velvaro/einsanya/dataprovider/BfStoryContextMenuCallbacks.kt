/*
 * Wraps the RongIM client for one-to-one (PRIVATE) conversations. It loads recent history into
 * chat items, sends text, voice, video and image messages, downloads media and deletes messages.
 * Results are not returned. Each outcome is posted on the default EventBus as a BfStorySendMode,
 * whose first argument is a string tag and whose positional slots carry the message, a progress
 * value, a message id or download info. History goes from loadHistory to processMessages on the
 * work executor, which also reads and writes translation records, and then to a BfRadioRowPreview
 * on the callback executor. The only shared state is downloadRequests, which
 * receiveResponseCookies uses to ask for download info once per message uId.
 */
package com.velvaro.einsanya.dataprovider

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.db.ExecutorHolder
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.ffmpeg.BfRadioRowPreview
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.playlist.composables.BfDirectionalUnloaderBuild
import com.velvaro.einsanya.playlist.composables.BfOnDrawerScrollListener
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.DownloadInfo
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap

/**
 * A singleton, so downloadRequests is shared by every caller for the life of the process.
 */
object BfStoryContextMenuCallbacks {

    // Message uIds whose download info has been requested; reset to false when the download fails
    val downloadRequests = ConcurrentHashMap<String, Boolean>()

    /**
     * Posts the gSsaVersion event with userId before anything is loaded.
     * BfActiveSubscriptionActivity opens only once loadHistory reports, so it starts with the
     * history already in its chatlist extra. That extra is empty if the load failed or returned
     * null. The context is held by the callback until then.
     */
    fun typeHintStack(context: Context, userId: String) {
        EventBus.getDefault().post(BfStorySendMode("gSsaVersion", userId))
        loadHistory(userId, object : BfRadioRowPreview<BfCourseDescriptionHeader> {
            override fun liveStreamEndPositionInLastPeriodUs(chatlist: ArrayList<BfCourseDescriptionHeader>) {
                // putParcelableArrayListExtra requires BfCourseDescriptionHeader to be Parcelable.
                // The list is passed as processMessages built it, in the order the history came
                // back, and the intent is wrapped in a one-element array for
                // AppCompat.startActivities.
                AppCompat.startActivities(context, arrayOf(
                    Intent(context, BfActiveSubscriptionActivity::class.java)
                        .putExtra("userId", userId)
                        .putParcelableArrayListExtra("chatlist", chatlist)
                ))
            }
        })
    }

    /**
     * Asks RongIM for up to 10 messages of the private conversation with targetId, using -1 as the
     * starting message id. Every path ends in one call to preview on the callback executor. When
     * messages arrive, that call comes after processMessages; when the result is null or an error,
     * it comes with the empty list.
     */
    fun loadHistory(targetId: String?, preview: BfRadioRowPreview<BfCourseDescriptionHeader>) {
        // Created before the request, so the success, null and error paths all hand over the same
        // list object, and only processMessages fills it.
        val list: ArrayList<BfCourseDescriptionHeader> = arrayListOf()
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE, targetId, -1, 10,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(
                    messages: List<Message>?
                ) {
                    if (messages != null) {
                        // processMessages queries and inserts translation records for received
                        // texts, so it runs on the work executor rather than inside the RongIM
                        // callback. It posts to the preview itself when done.
                        ExecutorHolder.instance.workExecutor.execute {
                            processMessages(messages, list, preview)
                        }
                    } else {
                        // A null result is treated like an empty history.
                        ExecutorHolder.instance.callbackExecutor.execute {
                            preview.liveStreamEndPositionInLastPeriodUs(list)
                        }
                    }
                }

                // This hands over the still empty list, so typeHintStack opens the chat even when
                // loading the history fails.
                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    ExecutorHolder.instance.callbackExecutor.execute {
                        preview.liveStreamEndPositionInLastPeriodUs(list)
                    }
                }
            })
    }

    /**
     * Sends plain text with null push content and null push data. Progress for the message is
     * posted in the ninth slot of BfStorySendMode, with the message in the sixth: -1 when
     * attached, 100 on success, -2 on error. For example, a successful send posts -1, then 100,
     * then gPayloadType. A send rejected with code 405 shows a toast and then posts -2.
     */
    fun sendText(targetId: String?, content: String?) {
        val messageContent = TextMessage.obtain(content)
        val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        RongIMClient.getInstance().sendMessage(
            message, null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(msg: Message) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, -1))
                }

                override fun onSuccess(msg: Message) {
                    // The 100 event is always posted before gPayloadType, so listeners see the
                    // final progress before that event.
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, 100))
                    EventBus.getDefault().post(BfStorySendMode("gPayloadType", null, null, null, null, msg))
                }

                override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode) {
                    // Only code 405 shows the oInitialText toast, and every error, 405 included,
                    // still posts -2 afterwards. If appContext is null, the safe call makes the
                    // toast text null too.
                    if (errorCode.code == 405) {
                        BfReversedGroupedThreadMedia.let { appCompat ->
                            ToastUtil.showToast(
                                appCompat.appContext,
                                appCompat.appContext?.getString(R.string.oInitialText)
                            )
                        }
                    }
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, msg, null, null, -2))
                }
            })
    }

    /**
     * This uses the same numbers as sendText, with onProgress values in between, for
     * example -1, 35, 80, 100. Cancelling posts no event.
     */
    fun sendAudio(targetId: String?, uri: Uri?, duration: Int) {
        // Built from uri and duration as given, with no checks on either.
        val messageContent = HQVoiceMessage.obtain(
            uri,
            duration
        )
        val message =
            Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        // Null push content and push data, as in sendText.
        RongIMClient.getInstance().sendMediaMessage(
            message,
            null,
            null,
            object :
                IRongCallback.ISendMediaMessageCallback {
                // Each reported progress value gets its own event in the same slot as the -1, 100
                // and -2 markers.
                override fun onProgress(message: Message?, progress: Int) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, progress))
                }

                override fun onCanceled(message: Message?) {}

                override fun onAttached(message: Message?) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -1))
                }

                override fun onSuccess(message: Message?) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, 100))
                    // Posted after the 100 event, in the same order as sendText.
                    EventBus.getDefault().post(BfStorySendMode("gPayloadType", null, null, null, null, message))
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    // Same 405 toast rule as sendText, and -2 is posted on every error.
                    if (errorCode?.code == 405) {
                        BfReversedGroupedThreadMedia.let { appCompat ->
                            ToastUtil.showToast(
                                appCompat.appContext,
                                appCompat.appContext?.getString(R.string.oInitialText)
                            )
                        }
                    }
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -2))
                }
            }
        )
    }

    /**
     * Same event sequence as sendAudio, but for a SightMessage built from uri and duration.
     * Cancelling likewise posts nothing.
     */
    fun sendVideo(targetId: String?, uri: Uri?, duration: Int) {
        val messageContent = SightMessage.obtain(
            uri,
            duration
        )
        val message =
            Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        RongIMClient.getInstance().sendMediaMessage(
            message,
            null,
            null,
            object :
                IRongCallback.ISendMediaMessageCallback {
                override fun onProgress(message: Message?, progress: Int) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, progress))
                }

                override fun onCanceled(message: Message?) {}

                override fun onAttached(message: Message?) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -1))
                }

                override fun onSuccess(message: Message?) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, 100))
                    EventBus.getDefault().post(BfStorySendMode("gPayloadType", null, null, null, null, message))
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    if (errorCode?.code == 405) {
                        BfReversedGroupedThreadMedia.let { appCompat ->
                            ToastUtil.showToast(
                                appCompat.appContext,
                                appCompat.appContext?.getString(R.string.oInitialText)
                            )
                        }
                    }
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -2))
                }
            }
        )
    }

    /**
     * local is passed straight to ImageMessage.obtain. When isSmall is true, only the -1 attached
     * event is skipped, so for a small image listeners see, for example, 30, 100 and gPayloadType,
     * and for a full one -1, 30, 100 and gPayloadType.
     */
    fun sendImage(targetId: String?, uri: Uri?, local: Boolean, isSmall: Boolean) {
        val messageContent = ImageMessage.obtain(uri, local)
        val message =
            Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        RongIMClient.getInstance().sendMediaMessage(
            message,
            null,
            null,
            object :
                IRongCallback.ISendMediaMessageCallback {
                override fun onProgress(message: Message?, progress: Int) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, progress))
                }

                override fun onCanceled(message: Message?) {}

                override fun onAttached(message: Message?) {
                    if (!isSmall) {
                        EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -1))
                    }
                }

                override fun onSuccess(message: Message?) {
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, 100))
                    EventBus.getDefault().post(BfStorySendMode("gPayloadType", null, null, null, null, message))
                }

                override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                    // Errors follow the same 405 toast rule and -2 event as the other send
                    // methods, whatever isSmall is.
                    if (errorCode?.code == 405) {
                        BfReversedGroupedThreadMedia.let { appCompat ->
                            ToastUtil.showToast(
                                appCompat.appContext,
                                appCompat.appContext?.getString(R.string.oInitialText)
                            )
                        }
                    }
                    EventBus.getDefault().post(BfStorySendMode("jExpectedDrawable", null, null, null, null, message, null, null, -2))
                }
            }
        )
    }

    /**
     * Downloads the media of message, and the download's own success and cancel post nothing.
     * Instead, once progress reaches 2, it asks for download info, stores its infoPath as the
     * local path of the content and posts iForDefault with the message and the info in the tenth
     * slot. message.content must be an ImageMessage, as the cast requires.
     */
    fun receiveResponseCookies(message: Message) {
        RongCoreClient.getInstance().downloadMediaMessage(
            message,
            object : IRongCoreCallback.IDownloadMediaMessageCallback {
                override fun onSuccess(msg: Message?) {

                }

                override fun onProgress(msg: Message?, progress: Int) {
                    // Example: progress 1 is ignored. At 2 the entry for uId is absent, so it is
                    // set to true and the info is requested. At 3 and after, the entry is true and
                    // nothing happens. After a success the entry stays true, so a later call for
                    // the same uId requests nothing unless an error has reset it to false.
                    if (progress >= 2) {
                        // Request the download info only once per message
                        if (downloadRequests[message.uId] == null || downloadRequests[message.uId] == false) {
                            downloadRequests.put(message.uId, true)
                            // The info is looked up by messageId turned into a string, while the
                            // flag is keyed by uId.
                            RongCoreClient.getInstance().getDownloadInfo(
                                message.messageId.toString(),
                                object : IRongCoreCallback.ResultCallback<DownloadInfo>() {
                                    override fun onSuccess(downloadInfo: DownloadInfo?) {
                                        (message.content as ImageMessage).setLocalPath(
                                            Uri.parse(
                                                downloadInfo?.infoPath
                                            )
                                        )
                                        EventBus.getDefault().post(BfStorySendMode("iForDefault", null, null, null, null, message, null, null, null, downloadInfo))
                                    }

                                    override fun onError(code: IRongCoreEnum.CoreErrorCode) {
                                        // Resetting to false lets the next onProgress at 2 or more
                                        // request the info again.
                                        downloadRequests.put(message.uId, false)
                                    }
                                })
                        }
                    }
                }

                override fun onCanceled(msg: Message?) {
                }

                override fun onError(
                    msg: Message?,
                    code: IRongCoreEnum.CoreErrorCode?
                ) {
                    // A failed download also clears the flag. No further progress comes for this
                    // download, so only a new call to receiveResponseCookies can request the info
                    // anew.
                    downloadRequests.put(message.uId, false)
                }
            }
        )
    }

    /**
     * Deletes one message by its numeric id, wrapped in a one-element array. On success it posts
     * cWriteLocale with messageID in the seventh slot, then a gPayloadType event with only its
     * tag. Failures post nothing, so listeners see no change.
     */
    fun deleteMessage(messageID: Int) {
        val messages = intArrayOf(messageID)
        RongIMClient.getInstance().deleteMessages(
            messages,
            object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(`object`: Boolean?) {
                    EventBus.getDefault().post(BfStorySendMode("cWriteLocale", null, null, null, null, null, messageID))
                    EventBus.getDefault().post(BfStorySendMode("gPayloadType"))
                }
                override fun onError(errorCode: RongIMClient.ErrorCode) {

                }
            }
        )
    }

    // Builds the chat items from the history and hands them to the preview
    private fun processMessages(messages: List<Message>, list: ArrayList<BfCourseDescriptionHeader>, preview: BfRadioRowPreview<BfCourseDescriptionHeader>) {
        // Each branch either yields the item assigned here, which is added at the bottom of the
        // loop, or uses continue to skip that add.
        var message: BfCourseDescriptionHeader
        for (index in messages.indices) {
            val item = messages[index]
            // Messages are kept in the order RongIM returned them, and objectName picks the
            // branch: RC:TxtMsg for texts, app:gift for gifts, and anything else is added with
            // just its direction flag.
            message = if (item.objectName.equals("RC:TxtMsg")) {
                // Sent texts carry no translation state and use the three-argument constructor.
                if (item.messageDirection.equals(Message.MessageDirection.SEND)) {
                    BfCourseDescriptionHeader(
                        item,
                        item.objectName,
                        item.messageDirection.equals(Message.MessageDirection.SEND)
                    )

                } else {
                    // For a received text, an existing translation record decides the item. Status
                    // 0 adds an item with 0, status 1 adds one with 1 and the stored
                    // translateText, and any other status adds nothing. These adds happen inside
                    // the try, so the continue below skips the common add and avoids a second
                    // copy.
                    if (BfDirectionalUnloaderBuild.getInstance(BfReversedGroupedThreadMedia.dialerContext).translateDao()
                            .getTranslate(item.uId) != null
                    ) {
                        try {
                            val translateStatus =
                                BfDirectionalUnloaderBuild.getInstance(BfReversedGroupedThreadMedia.dialerContext)
                                    .translateDao()
                                    .getTranslate(item.uId)?.translateStatus
                            if (translateStatus == 0) {
                                list.add(
                                    BfCourseDescriptionHeader(
                                        item, item.objectName,
                                        item.messageDirection.equals(Message.MessageDirection.SEND),
                                        0
                                    )
                                )
                            } else if (translateStatus == 1) {
                                list.add(
                                    BfCourseDescriptionHeader(
                                        item, item.objectName,
                                        item.messageDirection.equals(Message.MessageDirection.SEND), 1,
                                        BfDirectionalUnloaderBuild.getInstance(
                                            BfReversedGroupedThreadMedia.dialerContext
                                        ).translateDao()
                                            .getTranslate(item.uId)?.translateText
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // A failure while reading the record is printed, and only this message
                            // is dropped, not the rest of the history.
                            e.printStackTrace()
                        }
                        continue
                    }
                    // With no record yet, one is inserted with uId, null text and 0. On the next
                    // load this text takes the record path above and, with status 0, yields the
                    // same item as now.
                    BfDirectionalUnloaderBuild.getInstance(
                        BfReversedGroupedThreadMedia.dialerContext
                    )
                        .translateDao().insertTranslate(
                            BfOnDrawerScrollListener(
                                item.uId, null, 0
                            )
                        )
                    BfCourseDescriptionHeader(
                        item, item.objectName,
                        item.messageDirection.equals(Message.MessageDirection.SEND), 0
                    )
                }
            } else if (item.objectName.equals("app:gift")) {
                // When qSetValues is not "0" and oDecodeInsn is not true, every gift is listed.
                // Otherwise a gift is listed only if its sender matches tCustomFragment compared
                // as a string.
                if (BfUrlComponentEncodingTesterJvmPlatform.qSetValues != "0" && BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn != true) {
                    BfCourseDescriptionHeader(
                        item, item.objectName,
                        item.messageDirection.equals(Message.MessageDirection.SEND)
                    )
                } else {
                    // Gifts from any other sender reach continue and are left out of the list.
                    if (BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString() == item.senderUserId) {
                        BfCourseDescriptionHeader(
                            item, item.objectName,
                            item.messageDirection.equals(Message.MessageDirection.SEND)
                        )
                    } else
                        continue
                }

            } else {
                BfCourseDescriptionHeader(
                    item, item.objectName,
                    item.messageDirection.equals(Message.MessageDirection.SEND)
                )
            }
            // Reached by every branch that did not continue.
            list.add(message)
        }
        // Handed to the callback executor only after the loop, so the preview receives the list
        // once, fully built, on the same executor as loadHistory's other paths.
        ExecutorHolder.instance.callbackExecutor.execute {
            preview.liveStreamEndPositionInLastPeriodUs(list)
        }
    }
}
