package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the chat partner's profile (statusBarStyle) for the title bar. Only status 0 changes the
 * screen: the profile becomes transferOption and is shown by updateTransferOption.
 */
class StatusBarTask(
    private val targetId: String?,
    private val activity: BfActiveSubscriptionActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { statusBarStyle(targetId) } ?: return
        if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            activity.transferOption = result.hua
            activity.updateTransferOption(result.hua)
        }
    }
}
