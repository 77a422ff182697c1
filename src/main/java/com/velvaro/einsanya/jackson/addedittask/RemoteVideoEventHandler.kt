/*
 * Turns Agora RTC engine events into visibility changes on the owner's view holder, into token
 * handling, and into leaving the screen. Every override calls super first. Video-state, join and
 * offline events are acted on only when the uid matches the host's id,
 * owner.currentItem?.hemimorphic?.tanghan. View changes are posted through runOnUiThread to
 * companion helpers that take the owner explicitly and forward to an Action method. Join and
 * offline move g and f between hidden and shown, setting or clearing useAltLayout, and a banned
 * connection shows a toast once, runs the leave calls and finishes the owner.
 */
package com.velvaro.einsanya.jackson.addedittask

import android.view.View
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.playlist.BfAidFilter
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * 声网 RTC 事件处理，根据主播的远端视频状态切换占位视图
 */
class RemoteVideoEventHandler(private val owner: BfGhostWifiScannerImplActivity) : BfAndroidXmlCodeStyleSettings() {

    /**
     * The first frame from any uid, not only the host, hides g, f and b and sets stderrSet and
     * useAltLayout. This path has no try/catch, unlike the other helpers.
     */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoFrame(uid, width, height, elapsed)
        owner.activity.runOnUiThread { hideAllVideoViews(owner) }
    }

    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        super.onRemoteVideoStateChanged(uid, state, reason, elapsed)
        // If currentItem or hemimorphic is null, the left side is null and the comparison is
        // false, so the event is ignored.
        val isHost = owner.currentItem?.hemimorphic?.tanghan == uid
        // 判断远端视频流状态
        if (isHost) {
            // States other than 0, 2 and 4 change nothing. State 0 with reason 5, 7 or 8 ends in
            // the same views as state 4: g and f visible, b gone. A stop with any other reason
            // leaves the views as they are.
            when (state) {
                // 远端视频停止
                0 -> {
                    if (reason == 5 || reason == 7 || reason == 8) {
                        owner.runOnUiThread { showRemoteVideoViews(owner) }
                    }
                }
                // 远端视频解码中
                2 -> {
                    // Decoding hides g and f but leaves b's visibility untouched, unlike
                    // hideAllVideoViews.
                    owner.runOnUiThread { hideRemoteVideoViews(owner) }
                }
                // 远端视频失败
                4 -> {
                    owner.runOnUiThread { restoreRemoteVideoViews(owner) }
                }
            }
        }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        super.onUserJoined(uid, elapsed)
        val isHost = owner.currentItem?.hemimorphic?.tanghan == uid
        // The join is acted on only while g is visible, so a repeated join after g is already
        // hidden does nothing.
        if (isHost && owner.showViewHolder?.binding?.g?.visibility == View.VISIBLE) {
            owner.activity.runOnUiThread { handleUserJoined(owner) }
        }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        super.onUserOffline(uid, reason)
        val isHost = owner.currentItem?.hemimorphic?.tanghan == uid
        // Unlike a join, the host going offline has no visibility precondition; g and f are shown
        // and useAltLayout is cleared whatever their current state.
        if (isHost) {
            // 主播离开，重新显示占位视图
            owner.activity.runOnUiThread { handleUserOffline(owner) }
        }
    }

    /**
     * Both token events call clearDragEdge on the owner; the token passed to
     * onTokenPrivilegeWillExpire is not forwarded.
     */
    override fun onRequestToken() {
        super.onRequestToken()
        owner.clearDragEdge()
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        super.onTokenPrivilegeWillExpire(token)
        owner.clearDragEdge()
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats) {
        super.onRtcStats(stats)
        if (owner.currentItem?.cobwebby == 1) {
            val connectTimeMs = stats.connectTimeMs
        }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        // Only state 5 with reason 3 reacts, and only while thumbDataFlag is false; any other
        // state or reason, or a set flag, leaves the owner open.
        super.onConnectionStateChanged(state, reason)
        // 连接失败且原因是被服务器禁止
        if (!owner.thumbDataFlag && state == 5 && reason == 3) {
            owner.runOnUiThread { leaveOnConnectionFailure(owner) }
        }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        super.onJoinChannelSuccess(channel, uid, elapsed)
    }

    companion object {
        private fun showRemoteVideoViews(owner: BfGhostWifiScannerImplActivity) {
            showRemoteVideoViewsAction(owner)
        }
        private fun hideAllVideoViews(owner: BfGhostWifiScannerImplActivity) {
            // Both flags are set before any visibility change, so they stay set even if a later
            // line throws.
            owner.stderrSet = true
            owner.useAltLayout = true
            owner.showViewHolder?.binding?.g?.visibility = View.GONE
            owner.showViewHolder?.binding?.f?.visibility = View.GONE
            owner.showViewHolder?.binding?.b?.visibility = View.GONE
        }
        private fun showRemoteVideoViewsAction(owner: BfGhostWifiScannerImplActivity) {
            // An exception is printed and swallowed, so the remaining visibility lines in the try
            // are skipped and the caller continues.
            try {
                owner.showViewHolder?.binding?.g?.visibility = View.VISIBLE
                owner.showViewHolder?.binding?.f?.visibility = View.VISIBLE
                owner.showViewHolder?.binding?.b?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        private fun hideRemoteVideoViews(owner: BfGhostWifiScannerImplActivity) {
            hideRemoteVideoViewsAction(owner)
        }
        private fun hideRemoteVideoViewsAction(owner: BfGhostWifiScannerImplActivity) {
            try {
                // b is left unchanged here.
                owner.showViewHolder?.binding?.g?.visibility = View.GONE
                owner.showViewHolder?.binding?.f?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        private fun restoreRemoteVideoViews(owner: BfGhostWifiScannerImplActivity) {
            restoreRemoteVideoViewsAction(owner)
        }
        private fun restoreRemoteVideoViewsAction(owner: BfGhostWifiScannerImplActivity) {
            try {
                owner.showViewHolder?.binding?.g?.visibility = View.VISIBLE
                owner.showViewHolder?.binding?.f?.visibility = View.VISIBLE
                owner.showViewHolder?.binding?.b?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        private fun handleUserJoined(owner: BfGhostWifiScannerImplActivity) {
            handleUserJoinedAction(owner)
        }
        /**
         * useAltLayout is set after the visibility changes, so it stays unchanged if one of them
         * throws.
         */
        private fun handleUserJoinedAction(owner: BfGhostWifiScannerImplActivity) {
            try {
                owner.showViewHolder?.binding?.g?.visibility = View.GONE
                owner.showViewHolder?.binding?.f?.visibility = View.GONE
                owner.useAltLayout = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        private fun handleUserOffline(owner: BfGhostWifiScannerImplActivity) {
            handleUserOfflineAction(owner)
        }
        /**
         * This reverses handleUserJoinedAction: g and f are shown again and useAltLayout is
         * cleared.
         */
        private fun handleUserOfflineAction(owner: BfGhostWifiScannerImplActivity) {
            try {
                owner.showViewHolder?.binding?.g?.visibility = View.VISIBLE
                owner.showViewHolder?.binding?.f?.visibility = View.VISIBLE
                owner.useAltLayout = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        private fun leaveOnConnectionFailure(owner: BfGhostWifiScannerImplActivity) {
            leaveOnConnectionFailureAction(owner)
        }
        private fun leaveOnConnectionFailureAction(owner: BfGhostWifiScannerImplActivity) {
            // barTempFlag limits the toast to one showing per owner instance. The leave steps below
            // still run on every call.
            if (!owner.barTempFlag) {
                ToastUtils.show(owner, owner.getString(R.string.sMovingEdge))
                owner.barTempFlag = true
            }
            // These leave steps always run in this order, and owner.finish() comes last, after the
            // owner's scannerCallback and currentItem have been read.
            BfMessageHead.setShowFastForwardButton("离开")
            BfAidFilter.evaluateBottomOffset(owner.scannerCallback)
            // If currentItem is null, rotodyne.toString() yields the text "null", which is passed
            // on; a new ConnectionStateChangedCallback is created on each call.
            BfPreKeyResponseItem.getNewItem(owner.currentItem?.rotodyne.toString(), ConnectionStateChangedCallback())
            owner.finish()
        }
    }
}
