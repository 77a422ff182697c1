// Stand-in for an R8-merged Play Billing class (g.a_2): QueryPurchasesParams and its builder, AcknowledgePurchaseParams, ConsumeParams.
package g;

/**
 * b is the product type of an owned-purchases query (kind 5, and the params built from it), or
 * the purchase token to acknowledge (kind 1) or consume (kind 4).
 */
public final class a_2 {
    public String b;

    public a_2(int kind) {
    }

    /** The query parameters built from builder. */
    public a_2(a_2 builder) {
        b = builder.b;
    }

    /** The purchase token. */
    public String a() {
        return b;
    }
}
