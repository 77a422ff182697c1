// Stand-in for Play Billing's ProductDetailsResponseListener under the name TaskRunnable gives it (see u_2).
package app.glide.stream;

import java.util.List;

public interface ProductListListener {
    void onResult(n_2 billingResult, List<t_2> productDetailsList);
}
