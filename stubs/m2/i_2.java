// Stand-in for an R8-merged Play Billing class (m2.i_2): the product and product-details-params builders, and the billing logger.
package m2;

import app.glide.stream.ProductRequestItem;
import com.google.android.gms.internal.play_billing.zzb;
import d1.j0_2;

/**
 * kind 2 builds a product of a product details query (b product id, c product type), kind 1 the
 * parameters of one product of a purchase flow (b product details, c offer token), and kind 0
 * is the billing client's logger.
 */
public final class i_2 {
    public Object b;
    public Object c;

    public i_2(int kind, int unused) {
    }

    /** The product of a product details query. */
    public ProductRequestItem m() {
        return new ProductRequestItem((String) b, (String) c);
    }

    /** Logs a failed call. */
    public void J(j0_2 entry) {
        zzb.zzk("BillingLogger", entry.toString());
    }

    /** Logs an event. */
    public void K(j0_2 entry) {
        zzb.zzj("BillingLogger", entry.toString());
    }

    /** J under the name ServiceCallable and TaskRunnable give it. */
    public void log(j0_2 entry) {
        J(entry);
    }

    /** J under the name BillingTask gives it. */
    public void report(j0_2 entry) {
        J(entry);
    }
}
