/*
 * Runs obtainMotionEvent through the shared database helper and, only on a success result, stores
 * the new liked state on detail and shows it in the button image, a toast and an EventBus event.
 */
package com.velvaro.einsanya.jackson.itemclick

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.ffmpeg.BfAudioTimestampPoller
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

internal suspend fun BfRequestLoggingListenerActivity.obtainMotionEventCoroutine(capturedOutput:String?, expectedAdapter:String?) {
        val city = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue{
            obtainMotionEvent(capturedOutput,expectedAdapter)
        }
        if (city != null && city.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {
            val res = city.hua as BfAudioTimestampPoller
            // Any expectedAdapter other than the string "0", null included, counts as liked; if
            // detail is null nothing is stored and isLike ends up false.
            detail?.rocking = expectedAdapter != "0"
            // Falls back to false when detail is null.
            val isLike = detail?.rocking ?: false
            binding?.secondaryButton?.getTotalSpaceChange(if (isLike) "watching_avviati_prettier.png" else "apparent_utgangsverdi.png")
            ToastUtils.show(context,getString(if (isLike) R.string.vAbsoluteDir else R.string.cancel_success))
            // The event carries detail?.rocking, which is null rather than false when detail is
            // null.
            EventBus.getDefault().post(BfStorySendMode("gViewBottom", dUserComponent = detail?.rocking))
        }

}
