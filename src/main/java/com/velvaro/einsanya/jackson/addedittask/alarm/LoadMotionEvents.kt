package com.velvaro.einsanya.jackson.addedittask.alarm

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * Follows ("1") or unfollows ("0") the room's host from the live view. Only a confirmed change
 * updates the icon, shows its toast and tells the room screen ("xSortSections", as the user card
 * does); a refusal shows the server's message.
 */
internal suspend fun loadMotionEvents(userId: String, follow: String, view: BfUsernameReclaimResult) {
    if (followHost(userId, follow, view)) {
        view.remoteViewsTarget(follow != "0")
    }
}

/**
 * The same follow request from the view shown when the live has ended.
 */
internal suspend fun loadMotionEvents(userId: String, follow: String, view: BfPniRecordHasAci) {
    if (followHost(userId, follow, view)) {
        view.preference?.hemimorphic?.rocking = follow != "0"
        view.remoteViewsTarget(follow != "0")
    }
}

private suspend fun followHost(userId: String, follow: String, view: android.view.View): Boolean {
    val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { obtainMotionEvent(userId, follow) } ?: return false
    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
        ToastUtils.show(view.context, result.sulphisoxazole)
        return false
    }
    val following = follow != "0"
    ToastUtils.show(view.context, view.context.getString(if (following) R.string.vAbsoluteDir else R.string.cancel_success))
    EventBus.getDefault().post(BfStorySendMode("xSortSections", userId, null, null, null, null, follow.toInt()))
    return true
}
