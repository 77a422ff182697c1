/*
 * Calls onTextEntryDialogDismissed with text and sampleText inside
 * BfSqliteDatabaseTestHelper.getDbValue and branches on the returned BfAudioTimestampPoller. On
 * success, hua, trackError and sampleText go to activity.handleCallAction. Any other status closes
 * the loading dialog and shows a toast.
 */
package com.velvaro.einsanya.jackson.window

import android.content.Intent
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

internal class GroupMemberTextDismissScope(
    private val text: String,
    private val sampleText: String,
    private val activity: BfGroupMemberJoinedUpdateActivity,
    private val trackError: Int

) {
    suspend fun execute(scope: CoroutineScope) {
        val userInfo =
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue<BfAudioTimestampPoller> {
                onTextEntryDialogDismissed(
                    text,
                    sampleText
                )
            }

        userInfo?.let {
            if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                activity.handleCallAction(it.hua, trackError, sampleText)
            }
            if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                activity.loadingDialog?.dismiss()
                // Clearing the field after dismiss makes later ?.dismiss() calls do nothing.
                activity.loadingDialog = null
                ToastUtils.show(
                    activity,
                    if (it.bubbleheaded == 3) activity.getString(R.string.aResponseEnqueue) else it.sulphisoxazole
                )

            }
            // Status 3 is also non-success, so the dialog is already closed and the toast already
            // shown. This block repeats the dismiss and also opens BfConnectionRequestActivity
            // with type 2.
            if (it.bubbleheaded == 3) {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                AppCompat.startActivities(
                    activity,
                    arrayOf(Intent(activity, BfConnectionRequestActivity::class.java).putExtra("type", 2))
                )
            }
        }
    }
}
