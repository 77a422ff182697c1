/*
 * Takes RTC engine callbacks and posts each handled one to the activity's UI thread with
 * runOnUiThread before any view is touched. The view work lives in companion functions that take
 * only the activity. When a remote user joins, the handler marks the call connected, switches
 * which binding views are visible, restarts elapsedSeconds and builds currentSegment. When a
 * remote user goes offline, the call ends. The first remote video frame triggers e.askForSavePath.
 */
package com.velvaro.einsanya.jackson.window

import android.text.TextUtils
import android.view.View
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import io.agora.rtc2.IRtcEngineEventHandler

class GroupMemberRtcEventHandler(
    private val activity: BfGroupMemberJoinedUpdateActivity
): BfAndroidXmlCodeStyleSettings() {

    /**
     * super runs first so the base class still receives the event. The view update is then queued
     * on the UI thread.
     */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        activity.runOnUiThread { handleFirstRemoteVideoFrame(activity) }
    }

    /**
     * This only delegates to super, and the stats are not read here.
     */
    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        super.onRtcStats(stats)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        activity.runOnUiThread { handleUserJoined(activity, uid) }
    }

    /**
     * reason is ignored, so any kind of offline event ends the call.
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        activity.runOnUiThread { handleUserOffline(activity) }
    }

    companion object{
        /**
         * uid is used only for e.assertNoEvents. Every binding access uses ?., so a null binding
         * or view skips that step rather than throwing.
         */
        fun handleUserJoined(activity: BfGroupMemberJoinedUpdateActivity,uid: Int){
            activity.callConnected=true
            // View f is hidden, while e, b and c are shown. b is given callInfo and sessionId
            // before it is shown.
            activity.binding?.f?.hide()
            activity.binding?.b?.setMessageNotificationVibration(activity.callInfo,activity.sessionId)
            activity.binding?.e?.assertNoEvents(uid)
            activity.binding?.e?.useDimmer()
            activity.binding?.e?.show()
            activity.binding?.b?.show()
            activity.binding?.c?.visibility=View.VISIBLE

            // elapsedSeconds is reset before allSameListener runs for the call's channel.
            activity.elapsedSeconds=0
            // callInfo must be set here, and directions too for the downloader below; either being
            // null throws.
            activity.allSameListener(activity.callInfo!!.channel)
            // Prefer the sender's text; fall back to the target user's text
            activity.currentSegment= if (!TextUtils.isEmpty(activity.callInfo?.sender?.txt))
                // Both branches pass 999 and the same channel and directions. They differ only in
                // which txt is used.
                BfSegmentDownloader(999,activity.callInfo?.channel!!,activity.directions!!,activity.callInfo?.sender?.txt)
            else{
                BfSegmentDownloader(999,activity.callInfo?.channel!!,activity.directions!!,activity.callInfo?.target_user?.txt)
            }
            // currentSegment is always assigned just above, so this non-null assertion holds.
            activity.binding?.b?.setSpecialDrawablePadding(activity.currentSegment!!)

        }

        fun handleUserOffline(activity: BfGroupMemberJoinedUpdateActivity){
            // This ends the call with a fixed reason string and code 3. The channel may be null
            // here, because callInfo is read with ?.
            activity.finishCallWithReason(activity.callInfo?.channel,"主播离开",3)
        }

        fun handleFirstRemoteVideoFrame(activity: BfGroupMemberJoinedUpdateActivity){
            activity.binding?.e?.askForSavePath()
        }
    }

}
