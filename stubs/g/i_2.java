// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (g.i_2, renamed by R8).
package g;

import app.glide.stream.t_2;

/** a is the product to buy, b the offer token. */
public final class i_2 {
    public final t_2 a;
    public final String b;

    /** builder is an m2.i_2 of kind 1: b the product details, c the offer token. */
    public i_2(m2.i_2 builder) {
        a = (t_2) builder.b;
        b = (String) builder.c;
    }
}
