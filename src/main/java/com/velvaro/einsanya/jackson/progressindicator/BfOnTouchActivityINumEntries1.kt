/*
 * Receives RTC engine callbacks for a BfOnTouchActivity and turns them into UI changes on it. Each
 * override first calls the superclass. Except for onRtcStats, it then posts a companion helper
 * with runOnUiThread, so the view work runs on the main thread whatever thread delivers the
 * callback. A joined user reveals the call views, binds the video view to that uid, resets
 * pollCount and queries allSameListener. The first remote frame updates the video view, and a user
 * going offline reports the channel.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.view.View
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import io.agora.rtc2.IRtcEngineEventHandler

class BfOnTouchActivityINumEntries1(
    private val activity: BfOnTouchActivity
) : BfAndroidXmlCodeStyleSettings() {

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        activity.runOnUiThread { notifyFirstRemoteVideoFrame(activity) }
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        super.onRtcStats(stats)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        activity.runOnUiThread { notifyUserJoined(activity, uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        activity.runOnUiThread { notifyUserOffline(activity) }
    }

    companion object {
        private fun notifyFirstRemoteVideoFrame(activity: BfOnTouchActivity) {
            activity.viewBinding?.pranojeCallUpVideoViewWeblate?.askForSavePath()
        }

        private fun notifyUserOffline(activity: BfOnTouchActivity) {
            // Passes the channel, a fixed message string and 1 to visitOuterClass; a null callData
            // gives a null channel.
            activity.visitOuterClass(
                activity.callData?.channel,
                "主播离开",
                1
            )
        }

        /**
         * Runs on the UI thread; each viewBinding access is skipped while viewBinding is null.
         */
        private fun notifyUserJoined(activity: BfOnTouchActivity, uid: Int) {
            activity.isClearDone = true
            activity.viewBinding?.adessoCallUpWaitViewDizu?.hide()
            activity.viewBinding?.cleanlyCallUpFunctionViewEthiopic?.setMessageNotificationVibration(
                activity.callData,
                activity.type
            )
            // The joined uid reaches the video view before it is configured and shown.
            activity.viewBinding?.pranojeCallUpVideoViewWeblate?.assertNoEvents(uid)
            activity.viewBinding?.pranojeCallUpVideoViewWeblate?.useDimmer()
            activity.viewBinding?.pranojeCallUpVideoViewWeblate?.show()
            activity.viewBinding?.cleanlyCallUpFunctionViewEthiopic?.show()
            activity.viewBinding?.dutenentzakoLayoutMsgAvideo?.visibility = View.VISIBLE
            activity.viewBinding?.adessoCallUpWaitViewDizu?.contactFilterView()
            // runAllSameListener subtracts pollCount from boostUnit, so this reset changes that
            // check.
            activity.pollCount = 0
            // Throws if callData is null, unlike the null-safe calls above.
            activity.allSameListener(activity.callData!!.channel)
        }
    }
}
