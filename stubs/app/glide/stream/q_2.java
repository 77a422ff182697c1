// Stand-in for Play Billing's ProductDetails.PricingPhase (app.glide.stream.q_2, renamed by R8).
package app.glide.stream;

import org.json.JSONObject;

/** a is the formatted price. */
public final class q_2 {
    public final String a;

    q_2(JSONObject phase) {
        a = phase.optString("formattedPrice");
    }
}
