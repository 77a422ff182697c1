/*
 * Passes zValidationProcessor to the database helper's inWholeBytesLambda and acts on the
 * bubbleheaded code of the result. Code 0 hides the wait view, shows the video view, the function
 * view and the message layout, and gives token, channel and userId to BfMessageHead. It then
 * resets pollCount. Any other non-null code shows the sulphisoxazole text as a toast, and code 3
 * also opens BfConnectionRequestActivity with type 2.
 */
package com.velvaro.einsanya.jackson.progressindicator

import android.content.Intent
import android.view.View
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead

internal suspend fun BfOnTouchActivity.applyWholeBytes(zValidationProcessor: String?) {
    // A null helper or null result ends the call with no changes.
    val city = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { db ->
        db.inWholeBytesLambda(zValidationProcessor)
    } ?: return
    when (city.bubbleheaded) {
        0 -> {
            val hua = city.hua
            isClearDone = true
            viewBinding?.adessoCallUpWaitViewDizu?.hide()
            viewBinding?.cleanlyCallUpFunctionViewEthiopic?.setMessageNotificationVibration(
                callData, type
            )
            // userId must be set here; the !! throws otherwise.
            viewBinding?.pranojeCallUpVideoViewWeblate?.timeSinceCommentCreation(userId!!)
            BfMessageHead.userListJsonResponse(
                token, callData?.channel, userId!!
            )
            viewBinding?.pranojeCallUpVideoViewWeblate?.useDimmer()
            viewBinding?.pranojeCallUpVideoViewWeblate?.show()
            viewBinding?.cleanlyCallUpFunctionViewEthiopic?.show()
            viewBinding?.dutenentzakoLayoutMsgAvideo?.apply {
                visibility = View.VISIBLE
            }
            viewBinding?.adessoCallUpWaitViewDizu?.contactFilterView()
            pollCount = 0
        }
    }
    when (city.bubbleheaded) {
        null, 0 -> {
        }
        else -> {
            ToastUtils.show(this, city.sulphisoxazole)
        }
    }
    // Unlike the text-entry handler, code 3 here shows sulphisoxazole rather than a string
    // resource, and there is no loading dialog to close.
    if (city.bubbleheaded == 3) {
        arrayOf<Intent>(
            Intent(
                this@applyWholeBytes,
                BfConnectionRequestActivity::class.java
            ).putExtra("type", 2)
        ).apply {
            AppCompat.startActivities(this@applyWholeBytes, *this)
        }
    }
    when (city.bubbleheaded) {
        0 -> {
        }
    }
}
