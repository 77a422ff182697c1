package com.velvaro.einsanya.jackson.methods

import io.rong.imlib.RongIMClient

/**
 * Result of clearing the open conversation's unread count. Both outcomes are ignored: the count
 * is cleared again the next time the chat opens or receives a message.
 */
class UnreadStatusCallback : RongIMClient.ResultCallback<Boolean>() {
    override fun onSuccess(cleared: Boolean?) = Unit

    override fun onError(errorCode: RongIMClient.ErrorCode?) = Unit
}
