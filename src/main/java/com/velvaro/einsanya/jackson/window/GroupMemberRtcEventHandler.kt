package com.velvaro.einsanya.jackson.window

import android.text.TextUtils
import android.view.View
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import io.agora.rtc2.IRtcEngineEventHandler

class GroupMemberRtcEventHandler(
    private val activity: BfGroupMemberJoinedUpdateActivity
): BfAndroidXmlCodeStyleSettings() {

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        // Engine callbacks may arrive off the main thread, so all view work is posted to the UI
        // thread.
        activity.runOnUiThread { handleFirstRemoteVideoFrame(activity) }
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        super.onRtcStats(stats)
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        activity.runOnUiThread { handleUserJoined(activity, uid) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        activity.runOnUiThread { handleUserOffline(activity) }
    }

    companion object{
        fun handleUserJoined(activity: BfGroupMemberJoinedUpdateActivity,uid: Int){
            activity.oInlineLabel=true
            activity.oJsonKey?.loadingView?.hide()
            activity.oJsonKey?.callInfoView?.setMessageNotificationVibration(activity.vProcBox,activity.tCustomFragment)
            activity.oJsonKey?.remoteVideoView?.assertNoEvents(uid)
            activity.oJsonKey?.remoteVideoView?.useDimmer()
            activity.oJsonKey?.remoteVideoView?.show()
            activity.oJsonKey?.callInfoView?.show()
            activity.oJsonKey?.controlsView?.visibility=View.VISIBLE

            // oGetGutter is reset before allSameListener runs for the call's channel.
            activity.oGetGutter=0
            // vProcBox must be set here, and vTxoList too for the downloader below; either being
            // null throws.
            activity.allSameListener(activity.vProcBox!!.channel)
            // Prefer the sender's text; fall back to the target user's text
            activity.wInlineFence= if (!TextUtils.isEmpty(activity.vProcBox?.sender?.txt))
                BfSegmentDownloader(999,activity.vProcBox?.channel!!,activity.vTxoList!!,activity.vProcBox?.sender?.txt)
            else{
                BfSegmentDownloader(999,activity.vProcBox?.channel!!,activity.vTxoList!!,activity.vProcBox?.target_user?.txt)
            }
            // wInlineFence is always assigned just above, so this non-null assertion holds.
            activity.oJsonKey?.callInfoView?.setSpecialDrawablePadding(activity.wInlineFence!!)

        }

        fun handleUserOffline(activity: BfGroupMemberJoinedUpdateActivity){
            activity.visitOuterClass(activity.vProcBox?.channel,"主播离开",3)
        }

        fun handleFirstRemoteVideoFrame(activity: BfGroupMemberJoinedUpdateActivity){
            activity.oJsonKey?.remoteVideoView?.askForSavePath()
        }
    }

}
