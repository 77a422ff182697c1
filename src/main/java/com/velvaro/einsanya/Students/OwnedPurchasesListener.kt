package com.velvaro.einsanya.Students

import app.glide.stream.n_2
import com.android.billingclient.api.Purchase

/**
 * The answer to an owned-purchases query as BfSvrImplementation takes it, in the form the
 * readable billing file BillingTask calls it.
 */
interface OwnedPurchasesListener {
    fun OnPurchasesUpdated(billingResult: n_2, purchases: List<Purchase>)
}
