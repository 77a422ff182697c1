package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

/**
 * Follows ("1") or unfollows ("0") the voice room's host. A confirmed change updates the icon,
 * shows its toast and tells the room ("iSeparatorCheckbox", as the user card does); a refusal
 * shows the server's message.
 */
internal suspend fun motionEventTask(userId: String, state: String, view: BfSvImageToGalleryWrkr) {
    val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
        obtainMotionEvent(userId, state)
    } ?: return
    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
        ToastUtils.show(view.context, result.sulphisoxazole)
        return
    }
    val following = state != "0"
    view.remoteViewsTarget(following)
    ToastUtils.show(view.context, view.context.getString(if (following) R.string.vAbsoluteDir else R.string.cancel_success))
    EventBus.getDefault().post(BfStorySendMode("iSeparatorCheckbox", userId, null, null, null, null, state.toInt()))
}
