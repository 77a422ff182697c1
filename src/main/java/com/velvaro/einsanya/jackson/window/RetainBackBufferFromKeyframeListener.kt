package com.velvaro.einsanya.jackson.window

import com.google.gson.Gson
import com.google.gson.JsonParseException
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
        // The parsed message is stored on the activity before the UI block runs.
        val segment = try {
            gson.fromJson(rtmMessage?.text, BfSegmentDownloader::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        activity.fabSegment = segment

        // The block uses the value parsed for this message, not the latest stored one.
        activity.runOnUiThread {
            activity.handleSegment(segment)
        }
    }

    override fun onPeersOnlineStatusChanged(peersOnlineStatus: Map<String, Int>?) {

    }

    override fun onTokenExpired() {

    }

    override fun onTokenPrivilegeWillExpire() {

    }
}
