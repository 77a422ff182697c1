package com.velvaro.einsanya.jackson.itemclick

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.R
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.support.BfStorySendMode
import org.greenrobot.eventbus.EventBus

internal suspend fun runInputStreamSupplier(
    activity: BfRequestLoggingListenerActivity,
    strValue: String
) {
    val app = BfSqliteDatabaseTestHelper.instance ?: return
    val resultData = app.getDbValue {
        inputStreamSupplier(strValue)
    }

    resultData?.let {
        when (it.bubbleheaded) {
            0 -> {
                activity.detail?.apply {
                    // This throws if hua or its catchweight is null, but only when detail
                    // exists.
                    catchweight = it.hua?.catchweight!!
                }
                // The toast shows for every status 0, even when detail is null.
                ToastUtils.show(
                    activity.applicationContext,
                    activity.getString(R.string.rHasExtra)
                )
                // The event is posted before finish(), and only when catchweight is true.
                if (activity.detail?.catchweight == true) {
                    EventBus.getDefault().post(BfStorySendMode("wEnqueueTask"))
                    activity.finish()
                }
            }
        }
    }
}
