/*
 * Calls allSameListener for the stored channel inside BfSqliteDatabaseTestHelper.getDbValue and
 * acts on the BfClientZkProfileOperations it returns. When bubbleheaded equals STATE_SUCCESS, a
 * non-null hua is passed to activity.updateCountdown. Any other status shows sulphisoxazole as a
 * toast.
 */
package com.velvaro.einsanya.jackson.window

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.ffmpeg.BfClientZkProfileOperations
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

internal class GroupMemberAllSameScope(
    private val channel: String?,
    private val activity: BfGroupMemberJoinedUpdateActivity
) {
    suspend fun execute(scope: CoroutineScope) {
        val userInfo =
            BfSqliteDatabaseTestHelper.getInstance()?.getDbValue<BfClientZkProfileOperations> {
                allSameListener(
                    channel
                )
            }

        // If getInstance() or the returned value is null, both branches are skipped and nothing is
        // shown.
        userInfo?.let {
            if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
                it.hua?.let { profile -> activity.updateCountdown(profile) }
            }
            if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
                ToastUtils.show(activity, it.sulphisoxazole)
            }
        }
    }
}
