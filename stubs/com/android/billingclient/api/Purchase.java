// Stand-in for Play Billing's Purchase (com.android.billingclient.api.Purchase; a() and b() are its R8 names).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A purchase as JSON: "productIds" (array of product ids), "purchaseToken", "orderId",
 * "purchaseState" and "acknowledged".
 */
public class Purchase {
    public final JSONObject c;

    /** signature is the store's signature of json; nothing here checks it. */
    public Purchase(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The product ids of this purchase. */
    public List<String> a() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        }
        return products;
    }

    /** The purchase token, or null when the JSON has none. */
    public String b() {
        return c.optString("purchaseToken", null);
    }
}
