/*
 * Sends the four entry values through the database helper's getDbValue and then branches on the
 * result's state code. On success it closes and clears the loading dialog and posts an event that
 * carries the result's deterge value. When an optional-int is given, it also builds a BfEaseInOut
 * from that value and the current item and passes it as JSON to tabViewContentWidth. On any other
 * state it shows the result's message as a toast and clears the dialog, and state 3 also opens
 * BfConnectionRequestActivity.
 */
package com.velvaro.einsanya.jackson.addedittask

import android.content.Intent
import com.google.gson.Gson
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.ffmpeg.BfEaseInOut
import com.velvaro.einsanya.ffmpeg.BfOptionalInt
import com.velvaro.einsanya.ffmpeg.BfPullRefreshSample
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAdapterContactCity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * Sends the text entry dialog's values and handles the result by its status code.
 */
internal suspend fun BfGhostWifiScannerImplActivity.textEntryDismissed(
    lGetProviding: String,
    wDiscardSamples: String,
    rAbsSpans: Int?,
    qStyleFactory: Int?,
    optionalInt: BfOptionalInt?
) {
    // With no helper instance the function returns early and leaves the loading dialog open.
    val instance = BfSqliteDatabaseTestHelper.getInstance() ?: return
    val city: BfAdapterContactCity<*>? = instance.getDbValue {
        it.textEntryDismissed(lGetProviding, wDiscardSamples, rAbsSpans, qStyleFactory)
    }
    // A null result also ends the call with no toast, and the dialog stays open.
    if (city != null) {
        if (city.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            // If hua is null, hua?.deterge is null, and toString turns it into the text "null" in
            // the posted event.
            val hua = city.hua as BfAudioTimestampPoller?

            loadingDialog?.let {
                loadingDialog?.dismiss()
                loadingDialog = null
            }

            EventBus.getDefault().post(BfStorySendMode("eWebmBlock", hua?.deterge.toString()))

            // Runs only when optionalInt is non-null, and its five fields become the gift of the
            // built object.
            optionalInt?.let {
                // Throws NullPointerException if currentItem or its rotodyne is null.
                var setProducePdf = BfEaseInOut(
                    2,
                    currentItem?.rotodyne!!,
                    currentItem?.punto,
                    gift = BfPullRefreshSample(
                        it.tanghan,
                        it.ambulant,
                        it.overproud,
                        it.ungenerosity,
                        it.gulf
                    ),
                    user = oHasDominator
                )
                // rotodyne is read again here, so it must still be non-null at this point.
                tabViewContentWidth(
                    currentItem?.rotodyne!!,
                    Gson().toJson(setProducePdf)
                )
            }
        }
        // Any state other than success shows the result's message as a toast before the dialog is
        // closed.
        if (city.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(activity, city.sulphisoxazole)
            loadingDialog?.let {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }

        // Unless STATE_SUCCESS is 3, state 3 has already passed the failure branch above, so the
        // toast comes first and the loading dialog is already null here. The dismiss below then
        // does nothing.
        if (city.bubbleheaded == 3) {
            AppCompat.startActivities(
                this,
                arrayOf(
                    Intent(
                        this,
                        BfConnectionRequestActivity::class.java
                    )
                        .putExtra("type", 2)
                )
            )
            loadingDialog?.let {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        }
    }
}
