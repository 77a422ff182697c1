package com.velvaro.einsanya.jackson.progressindicator.spotube

import com.velvaro.einsanya.support.BfStorySendMode

import android.util.Log
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient

object BfDataCacheGenerator {
    /**
     * Send message to peer client
     */
    fun getProtocolValue(peerId: String?, text: String?, rtm: RtmClient) {
        val message = rtm.createMessage()
        message.text = text
        // The send result arrives only through this callback; success does nothing and failure
        // is logged with its code.
        rtm.sendMessageToPeer(peerId, message, object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                Log.w("BfDataCacheGenerator", "Sending message to peer $peerId failed: code ${errorInfo.errorCode}, $errorInfo")
            }
        })
    }

    /**
     * Log in to agora rtm system
     */
    fun onAllNodesWithContentDescription(rtm: RtmClient, token: String?, tCustomFragment: String) {
        rtm.login(token, tCustomFragment, object : ResultCallback<Void> {
            override fun onSuccess(responseInfo: Void?) {
            }

            override fun onFailure(errorInfo: ErrorInfo) {
                "User: $tCustomFragment failed to log in to the RTM system!$errorInfo"
                // Only error code 6 posts an event; every other login failure is dropped.
                if (errorInfo.errorCode == 6) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(BfStorySendMode("tPullRate"))
                }
            }
        })
    }


    /**
     * Log out of agora rtm system
     */
    fun shopPromotionTmall(rtm: RtmClient) {
        // No callback is passed, so the logout result is never reported.
        rtm.logout(null)
    }
}
