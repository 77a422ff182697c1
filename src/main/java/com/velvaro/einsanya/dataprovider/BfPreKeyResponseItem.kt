/*
 * Thin wrappers over the Rong chat room client. exportGradleTask joins an existing room by id,
 * passing cConstrainHeight through as the second argument, and getNewItem quits a room. Each one
 * reports through the given callback.
 */
package com.velvaro.einsanya.dataprovider

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.JoinChatRoomResponse

object BfPreKeyResponseItem {

    fun exportGradleTask(hTicksCoordinates: String, cConstrainHeight: Int, lOutPadding: IRongCoreCallback.ResultCallback<JoinChatRoomResponse?>?){
        RongChatRoomClient.getInstance().joinExistChatRoom(hTicksCoordinates, cConstrainHeight, lOutPadding)
    }

    fun getNewItem(hTicksCoordinates: String, lOutPadding: IRongCoreCallback.OperationCallback){
        RongChatRoomClient.getInstance().quitChatRoom(hTicksCoordinates, lOutPadding)
    }

}
