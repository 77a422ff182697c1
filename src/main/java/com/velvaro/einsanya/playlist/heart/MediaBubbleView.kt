package com.velvaro.einsanya.playlist.heart

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ixteren.wang.common.widget.BaseCustomView
import com.velvaro.einsanya.R
import com.velvaro.einsanya.anydpi.BfSelectTopicButtonPreviewOnDialog
import com.velvaro.einsanya.dataprovider.BfAttachmentCipherStreamUtil
import com.velvaro.einsanya.ffmpeg.BfCourseDescriptionHeader
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * What the picture and video bubbles of the chat list share: the send state (upload ring, error
 * mark) and the long-press actions (delete, and recall within two minutes of sending).
 */
abstract class MediaBubbleView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseCustomView(context, attrs, defStyleAttr) {

    protected var rootLayout: View? = null
    protected var progressRing: BfAttachmentCipherStreamUtil? = null
    protected var errorLayout: View? = null
    protected var message: Message? = null

    /**
     * Shows the send state: the error mark for a failed send, the ring while the upload runs (a
     * progress of -1 shows it empty) and neither once it is done or for a received message.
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
        /** Long press on a bubble: only a message sent less than two minutes ago can still be recalled. */
        @JvmStatic
        fun onHeaderLongClick(vProcBox: BfCourseDescriptionHeader, view: MediaBubbleView, v: View): Boolean {
            val recallable = vProcBox.isSend && System.currentTimeMillis() - vProcBox.message.sentTime <= 120 * 1000
            view.showActions(recallable)
            return true
        }

        /** Long press on a received message: delete only. */
        @JvmStatic
        fun onViewLongClick(view: MediaBubbleView, v: View): Boolean {
            view.showActions(false)
            return true
        }
    }
}
