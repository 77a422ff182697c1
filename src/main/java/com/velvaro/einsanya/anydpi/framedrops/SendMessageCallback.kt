/*
 * Implements Rong's send-message callback with empty handlers, so attach, success and error
 * notifications for a sent message are accepted and ignored.
 */
package com.velvaro.einsanya.anydpi.framedrops

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * 发送消息回调
 *
 */
class SendMessageCallback : IRongCallback.ISendMessageCallback {

    override fun onAttached(message: Message) {

    }

    override fun onSuccess(message: Message) {

    }

    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

    }

}
