/*
 * Logs Facebook App Events: a plain "appLoading" event, and a coin purchase whose item count,
 * product id and price come from the caller.
 */
package com.velvaro.einsanya.settings

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object BfDebugPlacement {
    fun rightItemWidth(mContext: Context?) {
        AppEventsLogger.newLogger(mContext!!).logEvent("appLoading")
    }

    fun versionInfoBits(context: Context?, amount: Int?, productId: String?, price: Double?) {
        // The context, amount and price are forced non-null, so a null in any of them throws
        // before logPurchase runs and nothing is logged.
        val logger = AppEventsLogger.newLogger(context!!)
        val parameters = Bundle()
        parameters.putInt("EVENT_PARAM_NUM_ITEMS", amount!!)
        parameters.putString("EVENT_PARAM_CONTENT_TYPE", "coin")
        parameters.putString("EVENT_PARAM_CONTENT_ID", productId)
        parameters.putString("EVENT_PARAM_CURRENCY", "USD")
        logger.logPurchase(BigDecimal(price!!), Currency.getInstance("USD"), parameters)
    }
}
