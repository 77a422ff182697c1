package com.velvaro.einsanya.jackson.progressindicator

import android.content.Intent
import android.view.View
import com.ixteren.wang.common.compat.AppCompat
import com.ixteren.wang.common.utils.ToastUtils
import com.velvaro.einsanya.jackson.BfConnectionRequestActivity
import com.velvaro.einsanya.mediasource.BfSqliteDatabaseTestHelper
import com.velvaro.einsanya.spans.BfMessageHead

internal suspend fun BfOnTouchActivity.applyWholeBytes(zValidationProcessor: String) {
    // Nothing happens when the helper instance or the lookup result is null.
    val city = BfSqliteDatabaseTestHelper.getInstance()?.getDbValue { db ->
        db.inWholeBytesLambda(zValidationProcessor)
    } ?: return
    when (city.bubbleheaded) {
        0 -> {
            val hua = city.hua
            oInlineLabel = true
            oJsonKey?.b?.hide()
            oJsonKey?.c?.setMessageNotificationVibration(
                vProcBox, mTrackError
            )
            // tCustomFragment must be set here; the !! throws otherwise.
            oJsonKey?.f?.timeSinceCommentCreation(tCustomFragment!!)
            BfMessageHead.userListJsonResponse(
                vWriteWeather, vProcBox?.channel, tCustomFragment!!
            )
            oJsonKey?.f?.useDimmer()
            oJsonKey?.f?.show()
            oJsonKey?.c?.show()
            oJsonKey?.d?.apply {
                visibility = View.VISIBLE
            }
            oJsonKey?.b?.contactFilterView()
            oGetGutter = 0
        }
    }
    when (city.bubbleheaded) {
        // Codes null and 0 show no toast; every other code shows sulphisoxazole.
        null, 0 -> {
        }
        else -> {
            ToastUtils.show(this, city.sulphisoxazole)
        }
    }
    // Code 3 gets that toast and also opens BfConnectionRequestActivity with type 2.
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
