// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (app.glide.stream.s_2, renamed by R8).
package app.glide.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** a is the offer token, b the pricing phases. */
public final class s_2 {
    public final String a;
    public final Phases b;

    s_2(JSONObject offer) throws JSONException {
        a = offer.optString("offerIdToken");
        b = new Phases(offer.optJSONArray("pricingPhases"));
    }

    /** The pricing phases of an offer, in order (a). */
    public static final class Phases {
        public final List<q_2> a = new ArrayList<>();

        Phases(JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    a.add(new q_2(phases.getJSONObject(i)));
                }
            }
        }
    }
}
