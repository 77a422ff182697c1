package com.velvaro.einsanya.jackson.framedrops.macrobenchmark

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

/**
 * Sends a seat action of the voice room (5 mic on, 6 mic off) for roomId. The button has already
 * switched and toasted locally, so only a refusal is shown, with the server's message.
 */
internal suspend fun startPositionTask(roomId: Int?, action: Int?, extra: Int?, view: BfSvImageToGalleryWrkr) {
    val result = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue {
        expectedStartPosition(roomId, action, extra)
    } ?: return
    if (result.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
        ToastUtils.show(view.context, result.sulphisoxazole)
    }
}
