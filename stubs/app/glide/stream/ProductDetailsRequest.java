// Stand-in for Play Billing's QueryProductDetailsParams under the name BillingTask gives it (z is the same).
package app.glide.stream;

import java.util.List;

public class ProductDetailsRequest {
    public final List<ProductRequestItem> products;

    public ProductDetailsRequest(List<ProductRequestItem> products) {
        this.products = products;
    }

    /** The product type of the query, the type of its first product. */
    public String getSkuType() {
        return products.get(0).productType;
    }
}
