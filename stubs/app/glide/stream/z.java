// Stand-in for Play Billing's QueryProductDetailsParams (app.glide.stream.z, renamed by R8).
package app.glide.stream;

public final class z extends ProductDetailsRequest {
    public z(x_2 builder) {
        super(builder.products);
    }
}
