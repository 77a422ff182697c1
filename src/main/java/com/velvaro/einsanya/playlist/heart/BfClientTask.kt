package com.velvaro.einsanya.playlist.heart

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfSelectTopicButtonPreviewOnDialog
import com.velvaro.einsanya.dataprovider.BfAttachmentCipherStreamUtil
import com.velvaro.einsanya.dataprovider.useCachedMetadata
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import com.velvaro.einsanya.jackson.methods.BfActiveSubscriptionActivity
import com.velvaro.einsanya.jackson.methods.BfPriorityDataSourceActivity
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.SightMessage

/**
 * Short video (sight) bubble of the chat list: a frame of the video with its length, a ring with
 * the upload progress while it is sent and the error mark when sending failed. A tap plays the
 * video full screen; a long press offers delete, and recall for a video this user sent less than
 * two minutes ago.
 */
class BfClientTask @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    private var rootLayout: View? = null
    private var coverImage: ImageView? = null
    private var durationText: TextView? = null
    private var progressRing: BfAttachmentCipherStreamUtil? = null
    private var errorLayout: View? = null
    private var message: Message? = null

    override fun initView(attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.trennen_sammenligner, this, false)
        addView(view)
        rootLayout = view
        coverImage = view.findViewById(R.id.zadaniViewVideoHudula)
        durationText = view.findViewById(R.id.zapisovTvVideoTimeSelo)
        progressRing = view.findViewById(R.id.chewRcProgressPemroses)
        errorLayout = view.findViewById(R.id.forbrugetLayoutErrorFluxo)
    }

    fun setMessageNotificationVibration(vProcBox: BfCourseDescriptionHeader, activity: BfActiveSubscriptionActivity) {
        message = vProcBox.message
        // Throws ClassCastException if the message carries any other content type.
        val content = vProcBox.message.content as SightMessage
        // The frame comes from the file on this device, or from the video's remote address.
        coverImage?.useCachedMetadata((content.localPath ?: content.mediaUrl)?.toString())
        // The length is in seconds: 75 shows as 01:15.
        durationText?.text = String.format("%02d:%02d", content.duration / 60, content.duration % 60)
        filteredObjectIds(vProcBox)
        rootLayout?.setOnClickListener {
            activity.startActivity(
                Intent(activity, BfPriorityDataSourceActivity::class.java).putExtra("msg", vProcBox.message)
            )
        }
        rootLayout?.setOnLongClickListener { onHeaderLongClick(vProcBox, this, it) }
    }

    /**
     * Shows the send state: the error mark for a failed send, the ring while the upload runs (a
     * progress of -1 shows it empty) and neither once it is done or for a received video.
     */
    fun filteredObjectIds(vProcBox: BfCourseDescriptionHeader) {
        val failed = vProcBox.message.sentStatus == Message.SentStatus.FAILED
        errorLayout?.visibility = if (failed) View.VISIBLE else View.GONE
        val progress = vProcBox.sendMsgProgress
        if (!failed && vProcBox.message.sentStatus == Message.SentStatus.SENDING && progress != null && progress < 100) {
            progressRing?.visibility = View.VISIBLE
            progressRing?.reportSpamToken(maxOf(progress, 0).toFloat())
        } else {
            progressRing?.visibility = View.GONE
        }
    }

    private fun showActions(recallable: Boolean) {
        BfSelectTopicButtonPreviewOnDialog(context, R.style.dialog, false, true, recallable,
            object : BfSelectTopicButtonPreviewOnDialog.OnCloseListener {
                override fun onClick(dialog: Dialog?, confirm: Boolean, type: Int) {
                    val current = message
                    if (confirm && current != null) {
                        // type 2 deletes the message on the server, type 3 recalls it
                        when (type) {
                            2 -> RongIMClient.getInstance().deleteRemoteMessages(
                                Conversation.ConversationType.PRIVATE, current.targetId, arrayOf(current), DeleteMessagesCallback()
                            )
                            3 -> RongIMClient.getInstance().recallMessage(current, " ", RecallCallback())
                        }
                    }
                    dialog?.dismiss()
                }
            }).show()
    }

    // Long-press handlers, also called by the Heart*Listener classes.
    companion object {
        /** Long press on a bubble: only a sent video younger than two minutes can still be recalled. */
        @JvmStatic
        fun onHeaderLongClick(vProcBox: BfCourseDescriptionHeader, view: BfClientTask, v: View): Boolean {
            val recallable = vProcBox.isSend && System.currentTimeMillis() - vProcBox.message.sentTime <= 120 * 1000
            view.showActions(recallable)
            return true
        }

        /** Long press on a received video: delete only. */
        @JvmStatic
        fun onViewLongClick(view: BfClientTask, v: View): Boolean {
            view.showActions(false)
            return true
        }
    }
}
