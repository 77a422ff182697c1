package com.velvaro.einsanya.playlist.heart

import io.rong.imlib.RongIMClient
import io.rong.message.RecallNotificationMessage

/**
 * Result of recalling a voice message. Neither outcome changes the chat screen.
 */
class RecallCallback : RongIMClient.ResultCallback<RecallNotificationMessage?>() {
    override fun onSuccess(recallNotificationMessage: RecallNotificationMessage?) {
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
