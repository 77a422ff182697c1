// Stand-in for Play Billing's PurchasesResponseListener (the answer to an owned-purchases query), under the name BillingTask gives it.
package app.glide.stream;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface ResponseListener {
    void a(n_2 billingResult, List<Purchase> purchases);
}
