/*
 * Receives the result of joining a chat room and discards it: the nullable response in onSuccess
 * and the error code in onError are both ignored.
 */
package com.velvaro.einsanya.jackson.addedittask

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.JoinChatRoomResponse

/**
 * 进入聊天室回调
 */
class JoinChatRoomCallback : IRongCoreCallback.ResultCallback<JoinChatRoomResponse?>() {
    override fun onSuccess(t: JoinChatRoomResponse?) {
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
    }
}
