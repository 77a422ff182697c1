/*
 * Binds chat messages to RecyclerView rows and drives the download and playback of voice messages.
 * Each row's MessageViewHolder picks one bubble view by the message's objectName, places avatars
 * and alignment by direction, and shows the send time only across gaps. playVoice and
 * downloadVoice set the voiceisPlaying and voiceisLoading flags on activity.messages, then call
 * notifyItemChanged with one of the companion PAYLOAD codes. onBindViewHolder routes that code to
 * the bubble stored in the row's tag instead of rebinding the whole row. Only one voice message
 * plays at a time, tracked through playingIndex.
 */
package com.velvaro.einsanya.scuttler.methods

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import app.db.ImClientHolder

import audio.InitHelper
import audio.PlaybackListener

import com.bumptech.glide.Glide
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.impl.OnFastClickListener
import com.ixteren.wang.srecyclerview.adapter.BaseViewHolder
import com.ixteren.wang.srecyclerview.adapter.SRecyclerArrayAdapter
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfAudioDecoderExceptionDialogService
import com.velvaro.einsanya.databinding.PropriuNaudojameBinding
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.addedittask.BfPhotoThumbnailWithViewer
import com.velvaro.einsanya.jackson.framedrops.songe.BfAttributeCache
import com.velvaro.einsanya.jackson.itemclick.BfRequestLoggingListenerActivity
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.playlist.heart.BfCameraDisplay
import com.velvaro.einsanya.playlist.heart.BfClientTask
import com.velvaro.einsanya.playlist.heart.BfMonitorExit
import com.velvaro.einsanya.playlist.heart.BfNavHostFragment
import com.velvaro.einsanya.playlist.heart.BfReadOnlyProperty
import com.velvaro.einsanya.playlist.heart.BfResChunkHeader
import com.velvaro.einsanya.playlist.heart.BfUnitBitmapDecoder
import com.velvaro.einsanya.spans.BfMessageHead

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage

import java.util.ArrayList
import java.util.Date

import util.CheckUtil

/**
 * Chat message adapter. Adapter positions are also used as indexes into
 * activity.messages, so that list and the adapter data must stay in the same order and
 * length.
 */
class BfArchiveGetBackupInfoResponse(var activity: BfActiveSubscriptionActivity) : SRecyclerArrayAdapter<BfCourseDescriptionHeader>() {

    /**
     * Holds the messageId (not the adapter position) of the voice message now playing, or -1 when
     * none is; it is turned back into a position with findPositionByMessageId before the list is
     * touched.
     */
    var playingIndex = -1

    /**
     * 播放语音文件
     *
     * @param uri 文件路径
     */
    fun playVoice(uri: Uri?, messageId: Int) {
        // Before a new clip starts, the current one is released and its row is cleared and fully
        // rebound, so at most one bubble shows the playing state.
        if (playingIndex != -1) {
            val oldPosition = findPositionByMessageId(playingIndex)
            InitHelper.instance.release()
            activity.messages[oldPosition].voiceisPlaying = false
            notifyItemChanged(oldPosition)
        }
        // Recorded before play is called so that a later playVoice call can find and stop this
        // clip.
        playingIndex = messageId

        // Each callback looks the position up again by messageId instead of capturing it, because
        // rows may be inserted or removed between the start of playback and the callback.
        InitHelper.instance.play(activity, uri, object : PlaybackListener {
            override fun onStart(uri: Uri?) {
                // The BfMessageHead calls run only when the named flags on BfAttributeCache or
                // BfPhotoThumbnailWithViewer are set; start passes 0 while stop and completion
                // pass 100.
                if (BfAttributeCache.sSourceIds) {
                    BfMessageHead.buildPlaybackSpeedMenu(true)
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                }
                if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(0)
                }
                val position = findPositionByMessageId(messageId)
                activity.messages[position].voiceisPlaying = true
                notifyItemChanged(position, PAYLOAD_PLAYING)
            }

            // Stop and completion do the same work: clear the flag, reset playingIndex to -1 so
            // that no later playVoice tries to release this clip again, and send PAYLOAD_STOPPED.
            override fun onStop(uri: Uri?) {
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
                if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                }
                val position = findPositionByMessageId(messageId)
                activity.messages[position].voiceisPlaying = false
                playingIndex = -1
                notifyItemChanged(position, PAYLOAD_STOPPED)
            }

            override fun onComplete(uri: Uri?) {
                if (BfAttributeCache.sSourceIds) {
                    if (!BfAttributeCache.nInitSections) {
                        BfMessageHead.buildPlaybackSpeedMenu(false)
                    }
                    if (!BfAttributeCache.dStatsUpdate) {
                        BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                    }
                }
                if (BfPhotoThumbnailWithViewer.eSurfaceDirty) {
                    BfMessageHead.cancelWhileAttachedRemovesAttachListener(100)
                }
                val position = findPositionByMessageId(messageId)
                activity.messages[position].voiceisPlaying = false
                playingIndex = -1
                notifyItemChanged(position, PAYLOAD_STOPPED)
            }
        })
    }

    /**
     * Every row uses the same layout and the bubble is chosen later in bindData, so viewType is
     * not consulted.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BfCourseDescriptionHeader> {
        return MessageViewHolder(PropriuNaudojameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Payload updates skip bindData and touch only the bubble stored in itemView.tag. Only the
     * first payload is read, and it must be an Int matching one of the companion codes.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BfCourseDescriptionHeader>, position: Int, payloads: List<Any>) {
        if (payloads.size != 0) {
            val p = payloads[0] as Int

            // At most one of these safe casts succeeds, since bindData stores the image, voice or
            // sight bubble as the tag; for any other tag all three are null and the matching call
            // is skipped.
            val imgHeigPro = holder.itemView.tag as? BfMonitorExit
            val imgHeigTxt = holder.itemView.tag as? BfUnitBitmapDecoder
            val sightMsgPro = holder.itemView.tag as? BfClientTask

            // Example: downloadVoice sends PAYLOAD_LOADING (3), so only the voice bubble's
            // oneDexPath runs, while PAYLOAD_DECODER (5) reaches only the image bubble.
            if (p == PAYLOAD_DECODER) {
                imgHeigTxt?.filteredObjectIds(activity.messages[position])
            } else if (p == PAYLOAD_TASK) {
                sightMsgPro?.filteredObjectIds(activity.messages[position])
            }

            if (p == PAYLOAD_PLAYING) {
                imgHeigPro?.dateHeaderFormat(activity.messages[position].isSend)
            } else if (p == PAYLOAD_STOPPED) {
                imgHeigPro?.usingDedicatedMethod(activity.messages[position].isSend)
            } else if (p == PAYLOAD_LOADING) {
                imgHeigPro?.oneDexPath()
            } else if (p == PAYLOAD_LOAD_DONE) {
                imgHeigPro?.isBrokenPipe()
            }
        } else {
            // An empty payload list means a full refresh, which is handed to the base adapter.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Requires the view to sit in a LinearLayout, otherwise the cast throws. msgType 1 centres the
     * view; any other value aligns sent messages to the end and received ones to the start.
     */
    private fun alignView(view: View, isSend: Boolean, msgType: Int) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        if (msgType == 1) params.gravity = Gravity.CENTER
        else {
            if (isSend) {
                params.gravity = Gravity.END
            } else {
                params.gravity = Gravity.START
            }
        }

        view.layoutParams = params
    }

    /**
     * 判断两条消息是否满足显示时间的间隔
     *
     * @param timeGap     间隔的秒数
     */
    fun isTimeGapExceeded(context: Context?, currentTime: Long, preTime: Long, timeGap: Int): Boolean {
        // Messages on different days, as CheckUtil.dayOf reports them, always exceed the gap. On
        // the same day the millisecond difference must be strictly greater than timeGap seconds.
        // With timeGap 180 the limit is 180000, so times 200000 ms apart give true and times
        // 180000 ms apart give false. The difference is signed, so on the same day a currentTime
        // earlier than preTime yields false.
        return if (CheckUtil.dayOf(context, Date(currentTime)) == CheckUtil.dayOf(context, Date(preTime))) {
            (currentTime - preTime) > timeGap * 1000
        } else true
    }

    /**
     * 使用 messageId 去查找、定位对应的消息实体所在 List 中的位置
     */
    fun findPositionByMessageId(messageId: Int): Int {
        // Linear scan over activity.messages: the first match wins, and -1 is returned when no
        // message carries the id.
        val size = activity.messages.size
        for (i in 0 until size) {
            if (messageId == activity.messages[i].message.messageId) {
                return i
            }
        }

        return -1
    }

    /**
     * download voice
     */
    fun downloadVoice(messageId: Int, voiceMessage: Message) {
        // Marks the row as loading and refreshes just the voice bubble before the download request
        // is sent.
        val position = findPositionByMessageId(messageId)
        activity.messages[position].voiceisLoading = true
        notifyItemChanged(position, PAYLOAD_LOADING)
        RongCoreClient.getInstance().downloadMediaMessage(voiceMessage, object : IRongCoreCallback.IDownloadMediaMessageCallback {
            override fun onSuccess(message: Message?) {
                // A null message leaves the loading flag set, and nothing is refreshed or played.
                if (message != null) {
                    // The position is looked up again because the list may have changed while the
                    // download ran.
                    val position = findPositionByMessageId(messageId)
                    activity.messages[position].voiceisLoading = false
                    notifyItemChanged(position, PAYLOAD_LOAD_DONE)

                    // The content must be an HQVoiceMessage or the cast throws; its localPath then
                    // goes straight to playVoice, which stops any clip already playing.
                    val voiceMsg = message.content as HQVoiceMessage
                    playVoice(voiceMsg.localPath, messageId)
                }
            }

            override fun onError(message: Message?, errorCode: IRongCoreEnum.CoreErrorCode?) {
                val position = findPositionByMessageId(messageId)
                // On error the loading flag is cleared and the bubble gets the LOAD_DONE refresh. No playback starts.
                activity.messages[position].voiceisLoading = false
                notifyItemChanged(position, PAYLOAD_LOAD_DONE)
            }

            // Progress and cancellation are ignored, so a cancelled download keeps its loading
            // flag.
            override fun onProgress(message: Message?, progress: Int) {}
            override fun onCanceled(message: Message?) {}
        })
    }

    fun getMessageList(): ArrayList<BfCourseDescriptionHeader> {
        // Unchecked cast of the base adapter's data; bindData relies on it to find the message
        // after the current one.
        return data as ArrayList<BfCourseDescriptionHeader>
    }

    /**
     * Each holder creates one instance of every bubble kind up front and reuses them across binds,
     * swapping which one is attached to the content container.
     */
    inner class MessageViewHolder(var binding: PropriuNaudojameBinding) : BaseViewHolder<BfCourseDescriptionHeader>(binding.root) {
        var textView: BfCameraDisplay = BfCameraDisplay(context)
        var imageView: BfUnitBitmapDecoder = BfUnitBitmapDecoder(context)
        var giftView: BfReadOnlyProperty = BfReadOnlyProperty(context)
        var callView: BfNavHostFragment = BfNavHostFragment(context)
        var voiceView: BfMonitorExit = BfMonitorExit(context)
        var sightView: BfClientTask = BfClientTask(context)
        var notificationView: BfResChunkHeader = BfResChunkHeader(context)

        /**
         * Fills one row in order: avatars by direction, send time, alignment, then the bubble for
         * objectName and the avatar click action.
         */
        override fun bindData(data: BfCourseDescriptionHeader, position: Int) {
            super.bindData(data, position)

            val isMine = data.isSend
            // headInfo is the other party's user info, keyed by targetId; myInfo is keyed by
            // BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.
            val client = ImClientHolder.client
            val headInfo = client.getUserInfo(data.message.targetId)
            val myInfo = client.getUserInfo(BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment.toString())

            if (isMine) {
                binding.throttleImgLeftAvatarKilitlenecektir.visibility = View.GONE
                binding.wanaojiungaImgRightAvatarSabitleyebilirsin.visibility = View.VISIBLE

                // Any exception, including the one thrown by !! when no user info is found, falls
                // back to the default photo.
                try {
                    binding.wanaojiungaImgRightAvatarSabitleyebilirsin.useCachedMetadata(myInfo!!.portraitUri.toString())
                } catch (e: Exception) {
                    Glide.with(context)
                        .load(R.mipmap.photo_default)
                        .error(R.mipmap.photo_default)
                        .into(binding.wanaojiungaImgRightAvatarSabitleyebilirsin)
                }
            } else {
                binding.throttleImgLeftAvatarKilitlenecektir.visibility = View.VISIBLE
                binding.wanaojiungaImgRightAvatarSabitleyebilirsin.visibility = View.GONE

                try {
                    if (binding.throttleImgLeftAvatarKilitlenecektir != null) {
                        binding.throttleImgLeftAvatarKilitlenecektir.useCachedMetadata(headInfo!!.portraitUri.toString())
                    }
                } catch (e: Exception) {
                    Glide.with(context)
                        .load(R.mipmap.photo_default)
                        .placeholder(R.mipmap.photo_default)
                        .error(R.mipmap.photo_default)
                        .into(binding.throttleImgLeftAvatarKilitlenecektir)
                }
            }

            //设置消息的发送时间
            val time = CheckUtil.formatMessageTime(data.message.sentTime, true, context)
            binding.opdateringerTvTimeZapamtite.text = time

            //满足时间间隔再显示
            if (getMessageList().size - 1 != position) {
                // For any row but the last, this finds the message's successor by messageId and
                // shows the time only if the gap to it exceeds 180 seconds; the last row always
                // shows its time.
                var nextMsg: BfCourseDescriptionHeader? = null
                for (i in 0 until getMessageList().size) {
                    if (getMessageList()[i].message.messageId == data.message.messageId) {
                        nextMsg = getMessageList()[i + 1]
                        break
                    }
                }
                val nextMessageTime = nextMsg?.message?.sentTime
                if (nextMessageTime != null) {
                    if (isTimeGapExceeded(activity, data.message.sentTime, nextMessageTime, 180)) {
                        binding.opdateringerTvTimeZapamtite.visibility = View.VISIBLE
                    } else {
                        binding.opdateringerTvTimeZapamtite.visibility = View.GONE
                    }
                }
            } else
                binding.opdateringerTvTimeZapamtite.visibility = View.VISIBLE

            // Notifications are centred and drop both avatars, overriding the visibility set
            // above.
            if (data.objectName == "RC:RcNtf") {
                alignView(binding.spelelisterLlLayoutKatugma, isMine, 1)
                binding.throttleImgLeftAvatarKilitlenecektir.visibility = View.GONE
                binding.wanaojiungaImgRightAvatarSabitleyebilirsin.visibility = View.GONE
            } else {
                alignView(binding.spelelisterLlLayoutKatugma, isMine, 2)
            }

            //根据消息类型选择消息气泡显示
            when (data.objectName) {
                "RC:TxtMsg" -> {
                    // Each branch clears the container first, because the holder's reused bubble
                    // views would otherwise pile up after recycling.
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(textView)
                    textView.setMessageNotificationVibration(data, activity, position)
                }
                "RC:ImgMsg" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(imageView)
                    // The tag is how payload refreshes in onBindViewHolder find this bubble.
                    binding.root.tag = imageView
                    imageView.setMessageNotificationVibration(data, activity)
                }
                "RC:HQVCMsg" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(voiceView)
                    binding.root.tag = voiceView
                    // Gives the voice bubble a reference to this adapter.
                    voiceView.wEditorInfo = this@BfArchiveGetBackupInfoResponse
                    // The voice bubble reads from activity.messages rather than data, so
                    // it sees the playing and loading flags that playVoice and downloadVoice set.
                    voiceView.setMessageNotificationVibration(activity.messages[position], activity)
                }
                "app:gift" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(giftView)
                    giftView.setMessageNotificationVibration(data.message)
                }
                "app:call" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(callView)
                    callView.setMessageNotificationVibration(data.message)
                }
                "RC:RcNtf" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(notificationView)
                    notificationView.setMessageNotificationVibration(data.message)
                }
                "RC:SightMsg" -> {
                    binding.bererregistratzenLayoutContentsNmag.removeAllViews()
                    binding.bererregistratzenLayoutContentsNmag.addView(sightView)
                    binding.root.tag = sightView
                    sightView.setMessageNotificationVibration(data, activity)
                }
            }

            // Only the left (received) avatar gets a click action; the listener is replaced on
            // every bind so that it refers to the current data.
            binding.throttleImgLeftAvatarKilitlenecektir.setOnClickListener(object : OnFastClickListener() {
                override fun onClickView(v: View) {
                    // targetId "1" opens a dialog that dismisses itself on either choice. Any
                    // other id opens a user screen with type 2 and the id parsed as an Int, which
                    // throws if targetId is not numeric.
                    if (data.message.targetId.equals("1")) {
                        val dialog = BfAudioDecoderExceptionDialogService(context, R.style.dialog, object : BfAudioDecoderExceptionDialogService.OnCloseListener {
                            override fun onClick(dialog2: Dialog?, confirm: Boolean) {
                                dialog2?.dismiss()
                            }
                        })
                        dialog.show()
                    } else {
                        AppCompat.startActivities(
                            context,
                            arrayOf(
                                Intent(context, BfRequestLoggingListenerActivity::class.java).putExtra("userId", data.message.targetId?.toInt())
                                    .putExtra("type", 2)
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Payload codes for notifyItemChanged: in onBindViewHolder, 1 to 4 go to the voice bubble, 5
     * to the image bubble and 6 to the sight bubble.
     */
    companion object {
        val PAYLOAD_PLAYING = 1
        val PAYLOAD_STOPPED = 2
        val PAYLOAD_LOADING = 3
        val PAYLOAD_LOAD_DONE = 4
        val PAYLOAD_DECODER = 5
        val PAYLOAD_TASK = 6
    }
}
