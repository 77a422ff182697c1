// Stand-in for Play Billing's ProductDetailsResponseListener (app.glide.stream.u_2, renamed by R8).
package app.glide.stream;

import java.util.List;

public interface u_2 {
    void a(n_2 billingResult, List<t_2> productDetailsList);
}
