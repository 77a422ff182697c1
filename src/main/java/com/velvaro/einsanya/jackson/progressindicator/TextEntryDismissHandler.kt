/*
 * Asks the database helper's onTextEntryDialogDismissed for a result and acts on its bubbleheaded
 * code. Code 0 closes the loading dialog, posts an event, resets segment state, builds a
 * BfSegmentDownloader and sends its JSON through rtmClient when one exists. It then updates a
 * repeat counter and schedules message 1 to messageHandler after 3 seconds. Any other non-null
 * code closes the dialog and shows a toast, and code 3 also opens BfConnectionRequestActivity with
 * type 2.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.content.Intent
import android.os.Message
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfSegmentDownloader
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.jackson.progressindicator.spotube.BfDataCacheGenerator
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus

internal suspend fun BfOnTouchActivity.applyTextEntryDismissed(
    lGetProviding: String?,
    wDiscardSamples: String?,
    mTrackError: Int
) {
    // A null helper or null result returns before any dialog or view is touched.
    val city = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { db ->
        db.onTextEntryDialogDismissed(lGetProviding, wDiscardSamples)
    } ?: return
    when (city.bubbleheaded) {
        0 -> {
            val hua = city.hua
            // Read once so the window check and cancelToast use the same instant.
            times = System.currentTimeMillis()
            loadingDialog?.apply {
                dismiss()
            }
            loadingDialog = null
            EventBus.getDefault()
                .post(BfStorySendMode("eWebmBlock", hua?.deterge.toString()))
            // A cancelled java.util.Timer cannot schedule again, so a fresh Timer is created
            // further down.
            if (timeoutTimer != null) {
                timeoutTimer?.cancel()
            }
            viewBinding?.liikmetelCallUpAskGiftViewMavi?.hide()
            isSegmentDone = false
            messageCount = 0
            viewBinding?.liikmetelCallUpAskGiftViewMavi?.checkDebugUnitTestAarMetadata(10, 0)
            isAxisAligned = true
            // mTrackError 1 passes giftBean as the last argument; any other value passes
            // gift.
            segment = if (mTrackError == 1) {
                // The `!!` on channel and userInfo throws if either is unset when code 0 arrives.
                BfSegmentDownloader(
                    4,
                    callData?.channel!!,
                    userInfo!!,
                    giftBean
                )
            } else {
                BfSegmentDownloader(
                    4,
                    callData?.channel!!,
                    userInfo!!,
                    gift
                )
            }
            rtmClient?.let {
                BfDataCacheGenerator.getProtocolValue(
                    senderId.toString(),
                    Gson().toJson(segment), it
                )
            }
            viewBinding?.cleanlyCallUpFunctionViewEthiopic?.setSpecialDrawablePadding(segment!!)
            // Same key again within 3 s counts up, otherwise restarts at 1
            scrolledDownMargin = if (times - cancelToast <= 3000
                && pressRecordButton == wDiscardSamples
            ) {
                scrolledDownMargin + 1
            } else {
                1
            }
            // `!!` throws on a null wDiscardSamples. Example: previous call at 8000 ms with the
            // same key and now 10000 ms gives a gap of 2000, which is at most 3000, so the count
            // rises; at 12000 ms it resets to 1.
            pressRecordButton = wDiscardSamples!!
            viewBinding?.cleanlyCallUpFunctionViewEthiopic?.ammoPerItem(segment!!, scrolledDownMargin)
            cancelToast = times
            timeoutTimer = Timer()
            // Runs on the Timer's own thread and only hands a what = 1 Message to messageHandler.
            timeoutTimer?.schedule(object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1
                    messageHandler.sendMessage(message)
                }
            }, 3000L)
            allSameListener(callData?.channel)
        }
    }
    when (city.bubbleheaded) {
        null, 0 -> {
        }
        else -> {
            loadingDialog?.apply {
                dismiss()
            }
            loadingDialog = null
            ToastUtils.show(
                this, if (city.bubbleheaded == 3) {
                    getString(R.string.aResponseEnqueue)
                } else {
                    city.sulphisoxazole
                }
            )
        }
    }
    // loadingDialog is already null by this point, so the dismiss below does nothing.
    if (city.bubbleheaded == 3) {
        arrayOf<Intent>(
            Intent(
                this@applyTextEntryDismissed,
                BfConnectionRequestActivity::class.java
            ).putExtra("type", 2)
        ).apply {
            AppCompat.startActivities(this@applyTextEntryDismissed, *this)
            loadingDialog?.apply {
                dismiss()
            }
            loadingDialog = null
        }
    }
}
