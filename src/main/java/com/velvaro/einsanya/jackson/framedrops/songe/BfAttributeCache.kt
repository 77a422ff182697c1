/*
 * Holds the process-wide state of the voice room the user is in and keeps it current from chat
 * room and RTC callbacks. The KV listener rebuilds the seat list from the SEAT01 and SEAT02
 * entries, checks whether the current user sits on a seat, and hands the list to getBuildConfig.
 * getBuildConfig turns changes of that user's mic flag into UI calls and toasts. The message
 * listener appends chat entries to tAutoUpdate, and changes reach the screens as BfStorySendMode
 * events over EventBus. initCompatMultiProcess registers iNumEntries and reopens the room screen
 * while vProcBox is set, and hasUnexpiredBadges resets the state, which connection code 3
 * triggers.
 */
package com.velvaro.einsanya.jackson.framedrops.songe

import audio.InitHelper

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils

import app.db.ExecutorHolder

import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfBluetoothManagerActivity
import com.velvaro.einsanya.dataprovider.BfHeapDumpOnOutOfMemoryError
import com.velvaro.einsanya.dataprovider.BfPreKeyResponseItem
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia
import com.velvaro.einsanya.dataprovider.BfUrlComponentEncodingTesterJvmPlatform
import com.velvaro.einsanya.dataprovider.ToastUtil
import com.velvaro.einsanya.ffmpeg.BfAbstractView
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfContactsBucket
import com.velvaro.einsanya.ffmpeg.BfControlBarPresenter
import com.velvaro.einsanya.ffmpeg.BfFlingBehavior
import com.velvaro.einsanya.jackson.addedittask.BfGhostWifiScannerImplActivity
import com.velvaro.einsanya.jackson.framedrops.BfWrappedStoragePreferenceFragmentActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfAndroidXmlCodeStyleSettings
import com.velvaro.einsanya.spans.BfMessageHead
import com.velvaro.einsanya.support.BfStorySendMode

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * A singleton, so every listener and caller shares these fields; writes to the seat list lock on
 * this object.
 */
object BfAttributeCache {

    /**
     * One Gson instance parses both the seat JSON from KV entries and the chat message bodies.
     */
    val lRebuildMenu: Gson = Gson()
    /**
     * Room currently held. Null means no room: the message listener then drops everything and
     * initCompatMultiProcess opens nothing. Its rotodyne is the chat room ID that incoming updates
     * are matched against.
     */
    var vProcBox: BfContactsBucket? =
        null
    var nCreateResult: ArrayList<BfAbstractView> = arrayListOf()//麦位信息
    /**
     * Chat entries of types 1, 2, 3 and 7 appended by chatroomListener; cleared only by
     * hasUnexpiredBadges.
     */
    var tAutoUpdate: ArrayList<BfControlBarPresenter> = arrayListOf()
    /**
     * Whether the current user was found on a seat at the last KV update; also picks drag type 1
     * or 2 in clearDragEdge.
     */
    var tTaskWrapper = false
    /**
     * One-shot flag: when set, the next loss of the user's seat skips its toast and clears the
     * flag instead.
     */
    var hDownloadType = false
    var dStatsUpdate = false
    var sSourceIds = false
    /**
     * Set by getBuildConfig to the opposite of the user's seat mic value.
     */
    var nInitSections = false//麦克风是否静音
    /**
     * One-shot flag: when set, the next change of the seat mic to true is silent and clears the
     * flag.
     */
    var rRangeFill = false
    var installProviderDialog = false
    var wIsWaiting = true

    val kVStatusListener = object : RongChatRoomClient.KVStatusListener {
        /**
         * 房间 kv 通知更新方法
         * @param roomId 接收到更新的房间 ID
         * @param entry 返回改变的 kv 内容
         */
        override fun onChatRoomKVUpdate(roomId: String?, entry: MutableMap<String, String>?) {
            // Seat data is applied only for the held room; the forwarding at the end of this
            // method runs for any room.
            if (roomId != null && roomId == vProcBox?.rotodyne) {
                val seat01 = entry?.get("SEAT01")
                val seat02 = entry?.get("SEAT02")

                // An empty SEAT01 skips the whole seat update, even if SEAT02 has content.
                if (!TextUtils.isEmpty(seat01)) {
                    val userList = lRebuildMenu.fromJson(
                        seat01,
                        BfFlingBehavior::class.java
                    )
                    // Gson returns null for a null SEAT02, which the let below tolerates, so only
                    // the SEAT02 part is optional.
                    val follwuserList = lRebuildMenu.fromJson(
                        seat02,
                        BfFlingBehavior::class.java
                    )
                    // Clears and refills under the object's lock, so getBuildConfig on the
                    // executor, which takes the same lock, never sees a half-built list.
                    synchronized(BfAttributeCache) {
                        nCreateResult.clear()
                        nCreateResult.addAll(userList)
                        follwuserList?.let { nCreateResult.addAll(it) }
                    }
                    // The event carries the merged list and both halves separately.
                    EventBus.getDefault().post(
                        BfStorySendMode(
                            "iSetupCheckbox",
                            roomId,
                            nCreateResult = nCreateResult,
                            zGetaShort = userList,
                            iAudioCommand = follwuserList
                        )
                    )
                    // Scans every seat, so a user on several seats still yields a single true.
                    var isContainUser = false
                    for (user in nCreateResult) {
                        //判断是否有当前用户
                        if (user?.user != null && user?.user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {
                            isContainUser = true
                        }
                    }
                    // Compares with the previous value before overwriting tTaskWrapper. If the
                    // user was seated (true) and is now absent (false), the cResourceTable toast
                    // shows unless hDownloadType is set, and buildPlaybackSpeedMenu(true) runs.
                    // Joining a seat or no change does nothing here.
                    ExecutorHolder.instance.executor.execute {
                        if (isContainUser != tTaskWrapper && tTaskWrapper) {
                            BfReversedGroupedThreadMedia.yDialerFilter?.let {
                                if (!hDownloadType) {
                                    ToastUtil.showToast(it, it.getString(R.string.cResourceTable))
                                } else {
                                    hDownloadType = false
                                }
                            }
                            BfMessageHead.buildPlaybackSpeedMenu(true)
                        }
                        tTaskWrapper = isContainUser
                        // Passes the live list, so the reassignment inside getBuildConfig keeps
                        // the same object.
                        synchronized(BfAttributeCache) { getBuildConfig(nCreateResult) }
                    }
                }
            }
            // Runs whether or not the room matched or SEAT01 was empty. It forwards the raw
            // entries only while yDialerFilter is set and delayRtcViewModel accepts the room
            // activity name.
            if (BfReversedGroupedThreadMedia.yDialerFilter != null) {
                val lastActivetie = BfHeapDumpOnOutOfMemoryError.delayRtcViewModel(
                    "BfWrappedStoragePreferenceFragmentActivity")
                if (lastActivetie){
                    //语音房kv监听
                    EventBus.getDefault().post(
                        BfStorySendMode("pGotoFragment", roomId, bElfClass = entry)
                    )
                }
            }
        }
        /**
         * 房间 kv 全量同步方法
         * @param roomId 接收到更新的房间 ID
         */
        override fun onChatRoomKVSync(roomId: String?) {


        }

        /**
         * 房间 kv 删除通知方法
         * @param roomId 接收到更新的房间 ID
         * @param entry 返回删除的 kv 内容
         */
        override fun onChatRoomKVRemove(roomId: String?, entry: MutableMap<String, String>?) {

        }
    }

    /**
     * Messages of others in the held room's chat room: texts, gifts and entrances join the shared chat
     * list ("jClearPosition"), an entrance plays its mount ("cButtonNext"), and the room screen acts on
     * each ("yCharPos"). Type 7 comes from any chat room the user is in.
     */
    val chatroomListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            val content = message?.content as? TextMessage ?: return
            if (message.conversationType != Conversation.ConversationType.CHATROOM || vProcBox == null) return
            // Bodies that are not valid JSON for BfControlBarPresenter are dropped without error
            // through runCatching.
            val presenter = runCatching { lRebuildMenu.fromJson(content.content, BfControlBarPresenter::class.java) }.getOrNull() ?: return
            // Type 7 passes even when targetId names another room; every other type must come from
            // the held room.
            if (message.targetId != vProcBox?.rotodyne && presenter.type != 7) return
            // As the room screen decides it: while qSetValues is "0" or oDecodeInsn is true, only the user's own gifts show.
            val hidden = presenter.type == 2 && presenter.user?.id != BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment &&
                (BfUrlComponentEncodingTesterJvmPlatform.qSetValues == "0" || BfUrlComponentEncodingTesterJvmPlatform.oDecodeInsn == true)
            if (presenter.type in listOf(1, 2, 3, 7) && !hidden) {
                tAutoUpdate.add(presenter)
                EventBus.getDefault().post(BfStorySendMode("jClearPosition"))
            }
            // Entrances are never hidden, so type 3 is both appended above and posted on its own
            // for the mount.
            if (presenter.type == 3) {
                EventBus.getDefault().post(BfStorySendMode("cButtonNext", dTransformScale = presenter))
            }
            // Posted for every message that got past the filters, hidden gifts included.
            EventBus.getDefault().post(BfStorySendMode("yCharPos", pPauseAd = message))
        }
    }

    val iNumEntries = object : BfAndroidXmlCodeStyleSettings() {

        // Both token callbacks run clearDragEdge after the base behaviour, which requests data
        // using the current seat state.
        override fun onRequestToken() {
            super.onRequestToken()
            clearDragEdge()
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            super.onTokenPrivilegeWillExpire(token)
            clearDragEdge()
        }

        override fun onConnectionStateChanged(status: Int, code: Int) {
            super.onConnectionStateChanged(status, code)
            // Only status 5 is handled; its code decides whether the room is torn down.
            when (status) {
                5 -> {
                    setMessageNotificationVibration(code)
                }
            }

        }
    }

    /**
     * Code 3 tears down the room on the executor, and any other code is ignored. The toast is
     * decided before hasUnexpiredBadges sets vProcBox to null.
     */
    private fun setMessageNotificationVibration(code:Int) {
        when (code) {
            3 -> {
                ExecutorHolder.instance.executor.execute {
                    if (vProcBox != null) {
                        BfReversedGroupedThreadMedia.yDialerFilter?.let {
                            ToastUtils.show(it, it.getString(R.string.qOtherAnnotations))
                        }
                    }

                    BfDesignerNewsDataModule.allowTouchInterceptionWhileZoomed()

                    //清空房间信息
                    BfMessageHead.setShowFastForwardButton("离开")
                    hasUnexpiredBadges()
                    BfPreKeyResponseItem.getNewItem(
                        vProcBox?.rotodyne.toString(),
                        object : IRongCoreCallback.OperationCallback() {
                            override fun onSuccess() {

                            }

                            override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode?) {


                            }
                        })
                }
            }
        }
    }

    /**
     * The two setup calls run on every invocation. The RTC handler registration, the wSendTyping
     * event and the room screen start happen only while a room is held. qMenyalin must be non-null
     * then, or the !! throws.
     */
    fun initCompatMultiProcess(context: Context, tOutBuild: Int) {
        BfBluetoothManagerActivity.getInstance().getMethodInfo(BfGhostWifiScannerImplActivity::class.java)
        InitHelper.instance.initialize()

        if (vProcBox != null) {
            BfMessageHead.fakeNewsRepository(iNumEntries)
            EventBus.getDefault()
                .post(
                    BfStorySendMode(
                        "wSendTyping",
                        vProcBox!!.tanghan.toString(),

                    )
                )
            // The held room object travels as the "data" extra and tOutBuild as "fromType".
            val showRoom = Intent(context, BfWrappedStoragePreferenceFragmentActivity::class.java)
                .putExtra("data", vProcBox)
                .putExtra("fromType", tOutBuild)
            // When writeMethodId reports true, CLEAR_TOP closes any activities above an existing
            // instance of the room activity in the task instead of stacking another.
            if (BfHeapDumpOnOutOfMemoryError.writeMethodId(BfReversedGroupedThreadMedia.qMenyalin!!)) {
                showRoom.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            AppCompat.startActivities(context, arrayOf(showRoom))
        }
    }



    /**
     * Reacts only to a change of the current user's seat mic, compared with rZeroBuf. Example:
     * rZeroBuf is true after a reset, and a seat with mic false sets rZeroBuf to false and
     * nInitSections to true. It then calls buildPlaybackSpeedMenu(true) and shows
     * sExternalAnnotations. A following update still false returns at the equality check with no
     * toast. A null argument throws at the !!.
     */
    fun getBuildConfig(nStartRead: ArrayList<BfAbstractView>?){
        nCreateResult=nStartRead!!
        for (i in 0 until nCreateResult.size) {
            if (nCreateResult[i].user != null && nCreateResult[i].user?.id == BfUrlComponentEncodingTesterJvmPlatform.tCustomFragment) {

                // Returning ends the whole scan, not just this seat.
                if (nCreateResult[i].mic==BfAttributeCache.rZeroBuf){
                    return
                }
                BfAttributeCache.rZeroBuf= (nCreateResult[i].mic)
                if (BfAttributeCache.rZeroBuf == true) {
                    BfAttributeCache.nInitSections=false
                    BfMessageHead.buildPlaybackSpeedMenu(false)
                    // rRangeFill suppresses exactly one toast for a change to true.
                    if (BfAttributeCache.rRangeFill){
                        BfAttributeCache.rRangeFill=false
                    }else{
                        ToastUtil.showToast(BfReversedGroupedThreadMedia.yDialerFilter, BfReversedGroupedThreadMedia.yDialerFilter?.getString(R.string.mParentView))
                    }
                } else {
                    BfAttributeCache.nInitSections=true
                    BfMessageHead.buildPlaybackSpeedMenu(true)
                    ToastUtil.showToast(BfReversedGroupedThreadMedia.yDialerFilter, BfReversedGroupedThreadMedia.yDialerFilter?.getString(R.string.sExternalAnnotations))

                }

            }
        }
    }
    /**
     * Uses drag type 1 with the room ID while the user is seated, otherwise 2 with no target. The
     * result is handled on the main dispatcher. On STATE_SUCCESS the netiquette of the returned
     * BfAudioTimestampPoller goes to selectFirstTrack and into vProcBox; any other state stores
     * nothing. Nothing happens either when getInstance() or getDbValue yields null.
     */
    private fun clearDragEdge() {
        val dragType = if (tTaskWrapper) 1 else 2
        val targetId = if (tTaskWrapper) vProcBox?.rotodyne else null
        CoroutineScope(Dispatchers.Main).launch {
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
                it.clearDragEdge(dragType, targetId)
            }?.also {
                val result = if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                    val roomInfo = it.hua as BfAudioTimestampPoller?
                    BfMessageHead.selectFirstTrack(roomInfo?.netiquette)
                    vProcBox?.netiquette = roomInfo?.netiquette.toString()
                } else {
                    it.bubbleheaded?.toInt()
                }
            }
        }
    }


    /**
     * 23 is Android 6.0, the level from which the user must grant overlay permission; apps
     * targeting below it get true without a check.
     */
    fun isFloatWindowAllowed(context: Context): Boolean {
        //targetSdkVersion 6.0以下默认可开启悬浮窗
        return if (context.applicationInfo.targetSdkVersion < 23) {
            true
        } else {
            Settings.canDrawOverlays(context)
        }
    }

    /**
     * Resets to the no-room state. rZeroBuf returns to its initial true, so a seat with mic false
     * after rejoining counts as a change. sSourceIds, rRangeFill and wIsWaiting keep their values.
     */
    fun hasUnexpiredBadges() {
        tAutoUpdate.clear()
        vProcBox = null
        tTaskWrapper = false
        hDownloadType = false
        dStatsUpdate = false
        nInitSections=false
        rZeroBuf=true
        installProviderDialog = false
        nCreateResult.clear()
    }
    /**
     * Last seat mic value of the current user seen by getBuildConfig; nullable, but only ever set
     * to true or to a seat's mic value.
     */
    var rZeroBuf : Boolean?=true

}
