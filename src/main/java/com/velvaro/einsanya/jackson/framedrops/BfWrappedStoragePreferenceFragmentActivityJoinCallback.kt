/*
 * Empty result callback for joining a chat room: both success and error are ignored, so a failed
 * join gets no report or retry.
 */
package com.velvaro.einsanya.jackson.framedrops

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.JoinChatRoomResponse

internal class BfWrappedStoragePreferenceFragmentActivityJoinCallback : IRongCoreCallback.ResultCallback<JoinChatRoomResponse>() {
    override fun onSuccess(t: JoinChatRoomResponse?) {
    }

    override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
    }
}
