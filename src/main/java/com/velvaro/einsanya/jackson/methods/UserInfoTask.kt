package com.velvaro.einsanya.jackson.methods

import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Reads whether this user may still send to targetId (setSVar). On status 0 the answer becomes
 * params, which the send and panel buttons check before sending.
 */
class UserInfoTask(
    private val targetId: String?,
    private val activity: BfActiveSubscriptionActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { setSVar(targetId) } ?: return
        if (result.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            activity.params = result.hua
        }
    }
}
