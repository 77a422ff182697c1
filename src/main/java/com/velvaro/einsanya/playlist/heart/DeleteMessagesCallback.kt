package com.velvaro.einsanya.playlist.heart

import com.velvaro.einsanya.support.BfFakeIdentityBinder
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus

/**
 * Result of deleting a message from the server: on success the chat reloads its newest messages
 * ("cMouseReleased").
 */
class DeleteMessagesCallback : RongIMClient.OperationCallback() {
    override fun onSuccess() {
        EventBus.getDefault().post(BfStorySendMode(BfFakeIdentityBinder.cMouseReleased))
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
