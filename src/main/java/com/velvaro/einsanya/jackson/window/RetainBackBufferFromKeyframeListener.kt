package com.velvaro.einsanya.jackson.window

import com.google.gson.Gson
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader

import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmMessage

class RetainBackBufferFromKeyframeListener(
    private val activity: BfGroupMemberJoinedUpdateActivity
) : RtmClientListener {

    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    override fun onMessageReceived(rtmMessage: RtmMessage?, peerId: String?) {
        val gson = Gson()
        // The parsed message is stored on the activity before the UI block runs, which reads it
        // back from there.
        activity.fabSegment = gson.fromJson(rtmMessage?.text, BfSegmentDownloader::class.java)

        // The block reads fabSegment when it runs on the UI thread, so a later message may have
        // replaced the value by then.
        activity.runOnUiThread {
            val response = activity.fabSegment
            activity.handleSegment(response!!)
        }
    }

    override fun onPeersOnlineStatusChanged(peersOnlineStatus: Map<String, Int>?) {

    }

    override fun onTokenExpired() {

    }

    override fun onTokenPrivilegeWillExpire() {

    }
}
