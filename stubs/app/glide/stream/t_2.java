// Stand-in for Play Billing's ProductDetails (app.glide.stream.t_2, renamed by R8), read from the store's JSON.
package app.glide.stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * b is the JSON, c the product id, d the product type, f the details token, g the serialized doc
 * id (may be null) and h the subscription offers (null for a one-time product).
 */
public final class t_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String f;
    public final String g;
    public final List<s_2> h;
    private final String json;
    private final OneTimeOffer oneTimeOffer;

    public t_2(String json) throws JSONException {
        this.json = json;
        b = new JSONObject(json);
        c = b.optString("productId");
        d = b.optString("type");
        f = b.optString("skuDetailsToken");
        g = b.optString("serializedDocid", null);
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = offer == null ? null : new OneTimeOffer(offer);
        JSONArray offers = b.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            h = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                h.add(new s_2(offers.getJSONObject(i)));
            }
        }
    }

    /** The one-time purchase offer, or null for a subscription. */
    public OneTimeOffer a() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }

    /** A one-time purchase offer: a is the formatted price, b the offer token. */
    public static final class OneTimeOffer {
        public final String a;
        public final String b;

        OneTimeOffer(JSONObject offer) {
            a = offer.optString("formattedPrice");
            b = offer.optString("offerIdToken");
        }
    }
}
