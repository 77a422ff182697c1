package com.velvaro.einsanya.playlist.heart

import io.rong.imlib.RongIMClient

/**
 * Result of deleting a voice message from the server. Neither outcome changes the chat screen.
 */
class DeleteMessagesCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
