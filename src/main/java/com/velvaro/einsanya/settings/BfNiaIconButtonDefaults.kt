/*
 * Logs a purchase to Firebase Analytics under an event name derived from the app's name, with a
 * fixed USD currency and a quantity of one.
 */
package com.velvaro.einsanya.settings

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.velvaro.einsanya.R
import com.velvaro.einsanya.dataprovider.BfReversedGroupedThreadMedia

object BfNiaIconButtonDefaults {

    /**
     * The name is built once, when the object is first initialised; if qMenyalin is null then, the
     * template yields "null_app_purchase" for the life of the process.
     */
    private val appPurchaseEvent = "${
        BfReversedGroupedThreadMedia.qMenyalin?.getString(
            R.string.app_name
        )
    }_app_purchase"

    fun identityScopeForDao(
        productId: String?,
        orderId: String?,
        costPrice: Double
    ) {
        val productParams = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            putDouble(FirebaseAnalytics.Param.VALUE, costPrice)
            // Each event counts exactly one item, whatever the product.
            putLong(FirebaseAnalytics.Param.QUANTITY, 1)
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
        }
        Firebase.analytics.logEvent(appPurchaseEvent, productParams)
    }

}
