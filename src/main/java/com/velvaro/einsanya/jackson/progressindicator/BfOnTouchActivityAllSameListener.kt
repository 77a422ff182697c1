package com.velvaro.einsanya.jackson.progressindicator

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfOnTouchActivity.runAllSameListener(channel: String) {
    // Returns without doing anything when no helper instance exists.
    val helper = BfSqliteDatabaseTestHelper.instance ?: return
    // the block runs on the BfDropOutAnimator receiver
    val queryAllSameInfo = helper.getDbValue { allSameListener(channel) }
    queryAllSameInfo?.let {
        if (it.bubbleheaded == 0) {

            zTxosList = it.hua

            // Other uprice_mode values leave margins and buffers untouched.
            if (vProcBox?.uprice_mode == 0) {
                zTxosList?.apply {
                    wBoostUnit = this.vassalic
                }
                // Example: wBoostUnit 100 and oGetGutter 30 give 70, which is compared against
                // gunnera.
                val max = wBoostUnit - oGetGutter
                // Throws if zTxosList or gunnera is null.
                if (max <= zTxosList?.gunnera!!) {
                    if (zTxosList?.coul!!) {
                        zSetMargins?.isInvalidState()
                        oJsonKey?.c?.defaultInstancePort()
                        fEnqueueTask = wBoostUnit - oGetGutter
                        cWriteWeather = fEnqueueTask
                        getBoldWeightedFont()
                        zSetMargins!!.presentTitleAndSubtitle()
                    } else {
                        zSetMargins?.isInvalidState()
                        oJsonKey?.c?.onBufferSelected()
                    }
                } else {
                    zSetMargins?.isInvalidState()
                    oJsonKey?.c?.onBufferSelected()
                }
            }
        }

        // A null bubbleheaded also reaches this toast, since null differs from 0.
        if (it.bubbleheaded != 0) {
            ToastUtils.show(this, it.sulphisoxazole)
        }
        it.bubbleheaded?.toInt()
    }
}
