// Stand-in for Play Billing's QueryProductDetailsParams.Builder (app.glide.stream.x_2, renamed by R8).
package app.glide.stream;

import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    List<ProductRequestItem> products = new ArrayList<>();

    /** The argument is an R8 leftover and is not used. */
    public x_2(Object unused) {
    }

    /** Sets the products to query. */
    public void g(List<ProductRequestItem> productList) {
        products = new ArrayList<>(productList);
    }
}
