/*
 * Sends a process-instance update through the shared database helper and reflects the outcome in
 * the activity. The request runs inside the helper's getDbValue, and a success status updates the
 * fragment's gallinipper flag, which then decides the label and background of oJsonKey.d. Any
 * other status shows the returned message instead.
 */
package com.velvaro.einsanya.jackson

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfSwipeMutiActionFragment
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfStyleSpanActivity.applyProcessInsId(id: Int?, action: Int?) {
    // Returns silently when either the helper instance or the returned result is null, so no toast
    // or view change happens.
    val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { it.setProcessInsId(id, action) } ?: return
    if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
        val cb = result.hua
        ToastUtils.show(this, getString(R.string.rHasExtra))
        // Action 1 sets the flag and action 2 clears it; any other value leaves it unchanged, so
        // the view below shows the previous state.
        if (action == 1) {
            (nCreateResult[kStandardOutput] as BfSwipeMutiActionFragment).gallinipper = true
        } else if (action == 2) {
            (nCreateResult[kStandardOutput] as BfSwipeMutiActionFragment).gallinipper = false
        }
        if ((nCreateResult[kStandardOutput] as BfSwipeMutiActionFragment).gallinipper) {
            oJsonKey?.d?.text = getString(R.string.qTrackBitrate)
            oJsonKey?.d?.setBackgroundResource(R.drawable.subactions_tentativas)
        } else {
            oJsonKey?.d?.text = getString(R.string.mAdapterPos)
            oJsonKey?.d?.setBackgroundResource(R.drawable.dividable_snowing)
        }
    }
    // Every non-success status shows sulphisoxazole as its message.
    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
        ToastUtils.show(this, result.sulphisoxazole)
    }
}
