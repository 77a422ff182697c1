package com.velvaro.einsanya.jackson.progressindicator

import android.view.View
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import io.agora.rtc2.IRtcEngineEventHandler

class BfOnTouchActivityINumEntries1(
    private val activity: BfOnTouchActivity
) : BfAndroidXmlCodeStyleSettings() {

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        // Engine callbacks arrive off the main thread, so view changes are posted to the UI
        // thread.
        activity.runOnUiThread { notifyFirstRemoteVideoFrame(activity) }
    }

    /**
     * Only defers to the base handler; no UI work is posted for stats.
     */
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
            activity.oJsonKey?.f?.askForSavePath()
        }

        private fun notifyUserOffline(activity: BfOnTouchActivity) {
            activity.visitOuterClass(
                activity.vProcBox?.channel,
                "主播离开",
                1
            )
        }

        /**
         * Runs on the UI thread; each oJsonKey access is skipped while oJsonKey is null.
         */
        private fun notifyUserJoined(activity: BfOnTouchActivity, uid: Int) {
            activity.oInlineLabel = true
            activity.oJsonKey?.b?.hide()
            activity.oJsonKey?.c?.setMessageNotificationVibration(
                activity.vProcBox,
                activity.mTrackError
            )
            activity.oJsonKey?.f?.assertNoEvents(uid)
            activity.oJsonKey?.f?.useDimmer()
            activity.oJsonKey?.f?.show()
            activity.oJsonKey?.c?.show()
            activity.oJsonKey?.d?.visibility = View.VISIBLE
            activity.oJsonKey?.b?.contactFilterView()
            // Reset to zero before allSameListener runs for the channel.
            activity.oGetGutter = 0
            // Throws if vProcBox is null, unlike the null-safe calls above.
            activity.allSameListener(activity.vProcBox!!.channel)
        }
    }
}
