/*
 * Passes chatroom messages that arrive through the receive wrapper on to the activity's chat
 * message view, and ignores messages of every other conversation type.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

/**
 * 聊天室消息接收监听器
 */
class ChatroomReceiveListener(private val activity: BfGhostWifiScannerImplActivity) : OnReceiveMessageWrapperListener() {
    /**
     * Empty, so messages are handled only in the onReceived overload below.
     */
    override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
    }

    override fun onReceived(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        if (message?.conversationType == Conversation.ConversationType.CHATROOM) {
            // If the view holder, binding or chat view is null, the message is dropped without any
            // error.
            activity.showViewHolder?.binding?.chatMessageView?.floatRangeClass(message)
        }
        // Returns false for every message, whether or not it was forwarded.
        return false
    }
}
