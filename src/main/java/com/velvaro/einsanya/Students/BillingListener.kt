package com.velvaro.einsanya.Students

import app.glide.stream.n_2
import com.android.billingclient.api.Purchase

/**
 * The billing callbacks of BfSvrImplementation in the form the readable billing file
 * TaskRunnable calls them: host is the BfSvrImplementation they report to, onQueryResult takes
 * the answer to an owned-purchases query.
 */
abstract class BillingListener(@JvmField val host: BfSvrImplementation) {
    abstract fun onQueryResult(billingResult: n_2, purchases: List<Purchase>)
}
