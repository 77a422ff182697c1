package com.velvaro.einsanya.jackson.methods

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.HashMap

/**
 * Read receipt listener for the RongIM client in which all three callbacks are empty. Receipt
 * requests, receipt responses and read receipts arrive here and are dropped.
 */
class BfActiveSubscriptionReadReceiptListener : RongIMClient.ReadReceiptListener {
    override fun onMessageReceiptRequest(
        type: Conversation.ConversationType?,
        targetId: String?,
        messageUId: String?,
    ) = Unit

    override fun onMessageReceiptResponse(
        type: Conversation.ConversationType?,
        targetId: String?,
        messageUId: String?,
        respondUserIdList: HashMap<String, Long>?,
    ) = Unit

    override fun onReadReceiptReceived(message: Message?) = Unit
}
