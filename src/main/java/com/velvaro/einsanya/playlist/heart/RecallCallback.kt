package com.velvaro.einsanya.playlist.heart

import com.velvaro.einsanya.support.BfFakeIdentityBinder
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.RongIMClient
import org.greenrobot.eventbus.EventBus
import io.rong.message.RecallNotificationMessage

/**
 * Result of recalling a message: on success the chat reloads its newest messages ("cMouseReleased"),
 * where the recall notice now stands in its place.
 */
class RecallCallback : RongIMClient.ResultCallback<RecallNotificationMessage?>() {
    override fun onSuccess(recallNotificationMessage: RecallNotificationMessage?) {
        EventBus.getDefault().post(BfStorySendMode(BfFakeIdentityBinder.cMouseReleased))
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
    }
}
