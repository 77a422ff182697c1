// Stand-in for Play Billing's PurchasesUpdatedListener under the name TaskRunnable gives it (w_2 is the same).
package app.glide.stream;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    /** purchases is null when the update carries no purchase. */
    void a(n_2 billingResult, List<Purchase> purchases);
}
