// Stand-in for Play Billing's QueryProductDetailsParams.Product (built by m2.i_2.m()).
package app.glide.stream;

public final class ProductRequestItem {
    public final String productId;
    public final String productType;

    public ProductRequestItem(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
