package com.velvaro.einsanya.jackson.progressindicator

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

class MessageReceivedListener(private val activity: BfOnTouchActivity) : RtmClientListener {

    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    override fun onMessageReceived(rtmMessage: RtmMessage?, sender: String?) {
        val gson = Gson()
        // A new Gson is built for every message; a message with no text or no JSON is dropped.
        val downloader = try {
            gson.fromJson(rtmMessage?.text, BfSegmentDownloader::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        // The parsed value is captured here and stored and applied together on the UI thread, so each
        // message is applied with its own payload.
        activity.runOnUiThread {
            activity.segmentDownloader = downloader
            Runnable(activity).run()
        }
    }

    override fun onTokenExpired() {

    }

    override fun onTokenPrivilegeWillExpire() {

    }

    override fun onPeersOnlineStatusChanged(status: MutableMap<String, Int>?) {

    }

    private class Runnable(private val act: BfOnTouchActivity) : java.lang.Runnable {
        override fun run() {
            act.adaptersByTag(act.segmentDownloader!!)
        }

    }
}
