/*
 * Extends BfOnTouchActivity with a suspend routine that reads the allSameListener result for a
 * channel through BfSqliteDatabaseTestHelper and applies it to the activity. On success it stores
 * the returned profile and, when uprice_mode is 0, decides whether to restart the countdown. Any
 * other state shows the returned message as a toast.
 */
package com.velvaro.einsanya.jackson.progressindicator

import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.mediasource.BfAppWidgetAction
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper

suspend fun BfOnTouchActivity.runAllSameListener(channel: String?) {
    // Returns with no effect when the helper instance is null.
    val helper = BfSqliteDatabaseTestHelper.instance ?: return
    // the block runs on the BfDropOutAnimator receiver
    val queryAllSameInfo = helper.getDbValue { allSameListener(channel) }
    queryAllSameInfo?.let {
        if (it.bubbleheaded == BfAppWidgetAction.STATE_SUCCESS) {

            zkProfile = it.hua

            // This branch is skipped for any other uprice_mode, or when callData is null.
            if (callData?.uprice_mode == 0) {
                zkProfile?.apply {
                    boostUnit = this.vassalic
                }
                // Example: boostUnit 100 and pollCount 30 give 70, which is compared against
                // gunnera.
                val max = boostUnit - pollCount
                // Throws if zkProfile or gunnera is null.
                if (max <= zkProfile?.gunnera!!) {
                    if (zkProfile?.coul!!) {
                        countdownTimer?.isInvalidState()
                        viewBinding?.cleanlyCallUpFunctionViewEthiopic?.defaultInstancePort()
                        // The countdown starts from the same difference that passed the gunnera
                        // check.
                        pickUpStartTime = (boostUnit - pollCount).toLong()
                        countdownSeconds = pickUpStartTime
                        startCountdown()
                        countdownTimer!!.presentTitleAndSubtitle()
                    } else {
                        countdownTimer?.isInvalidState()
                        viewBinding?.cleanlyCallUpFunctionViewEthiopic?.onBufferSelected()
                    }
                } else {
                    countdownTimer?.isInvalidState()
                    viewBinding?.cleanlyCallUpFunctionViewEthiopic?.onBufferSelected()
                }
            }
        }

        // A null state also lands here and shows the toast.
        if (it.bubbleheaded != BfAppWidgetAction.STATE_SUCCESS) {
            ToastUtils.show(this, it.sulphisoxazole)
        }
        it.bubbleheaded?.toInt()
    }
}
