package com.velvaro.einsanya.playlist

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.ffmpeg.BfSsTestUtils
import com.velvaro.einsanya.jackson.progressindicator.BfOnTouchActivity
import com.velvaro.einsanya.support.BfStorySendMode
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import m2.e_2

object BfAndroidManifestQueriesPackage {

    fun getMultiIndexes(targetId: String?, index: BfOptionalInt){
        val messageContent = GiftMessageContent.CREATOR.obtain(index.ambulant, index.overproud)
        val hyzwMessage: Message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        // The push content and push data are null. The event is posted when the message is
        // attached, before the send result is known. Success and errors are ignored.
        RongIMClient.getInstance().sendMessage(hyzwMessage, null, null, object: IRongCallback.ISendMessageCallback{
            override fun onAttached(message: Message) {
                e_2.b().f(BfStorySendMode("lColorDrawable", m=message))
            }

            override fun onSuccess(message: Message) {
            }

            override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
            }

        })
    }

    fun isPushGroup(targetId: String?){
        // The result is ignored, so a failure to pin the conversation goes unreported.
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, true, false, object : RongIMClient.ResultCallback<Boolean?>() {
            override fun onSuccess(b: Boolean?) {}
            override fun onError(e: RongIMClient.ErrorCode) {}
        })
    }

    fun prevFrameInfo(targetId: String?, type: String, extra: String?,bean:BfSsTestUtils?,context: Context? ){
        // type must be a decimal integer string, or toInt throws before anything is sent.
        val messageContent = CallUpMessageContent.CREATOR.obtain(type.toInt(), extra)
        val inviteNotifyMessage: Message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, messageContent)
        var simpleRule = ""
        var args: String? = null
        val gson = Gson()
        // Picks the push text by type. Only "1000" carries push data: the content as JSON. Any
        // other type sends an empty push text and null data.
        when (type) {
            "1000" -> {
                simpleRule = "Receive a video invitation"
                args = gson.toJson(messageContent)
            }
            "1001" -> {
                simpleRule = "Call cancel"
            }
            "1002" -> {
                simpleRule = "Call refuse"
            }
        }
        RongIMClient.getInstance().sendMessage(inviteNotifyMessage, simpleRule, args, object : IRongCallback.ISendMessageCallback{
            override fun onAttached(message: Message) {

            }

            override fun onSuccess(message: Message) {

            }

            override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

            }

        })
        // The activity starts as soon as the send is issued, without waiting for its result.
        if(type == "1000"){
            AppCompat.startActivities(context, arrayOf(Intent(context, BfOnTouchActivity::class.java)
                .putExtra("data",bean)
                .putExtra("type",1)))
        }
        // Posted for every type, whatever the send outcome.
        e_2.b().f(BfStorySendMode("mWallpaperProvider"))
    }
}
