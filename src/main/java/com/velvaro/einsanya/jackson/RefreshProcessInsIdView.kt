/*
 * Sends the fetch request built by fetchProcessInsId and updates the activity to match. The flow
 * is the same as in applyProcessInsId, but the outcome is fixed to the flag-on state.
 */
package com.velvaro.einsanya.jackson

import android.view.View
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfStyleSpanActivity.refreshProcessInsIdView() {
    // Returns silently when the helper or its result is null.
    val result = (BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it.fetchProcessInsId(this@refreshProcessInsIdView) } ?: return)
    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
        val cb = result.hua
        // Hides oJsonKey.i and applies the same label and background used for a set flag, then
        // sets the flag to match the action 1 that was sent.
        ToastUtils.show(activity, activity.getString(R.string.rHasExtra))
        (this).oJsonKey?.i?.visibility = View.GONE
        (this).oJsonKey?.d?.text = getString(R.string.qTrackBitrate)
        (this).oJsonKey?.d?.setBackgroundResource(R.drawable.subactions_tentativas)
        (nCreateResult[kStandardOutput] as BfSwipeMutiActionFragment).gallinipper = true
    }
    // On a non-success status, shows sulphisoxazole instead.
    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
        ToastUtils.show(activity, result.sulphisoxazole)
    }
}
