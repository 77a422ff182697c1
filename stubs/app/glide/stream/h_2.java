// Stand-in for Play Billing's BillingFlowParams.Builder (app.glide.stream.h_2, renamed by R8), and the params it builds.
package app.glide.stream;

import com.google.android.gms.internal.play_billing.zzaf;

import java.util.ArrayList;
import java.util.List;

/** a is the obfuscated account id, b the products to buy (g.i_2). */
public final class h_2 {
    public String a;
    public ArrayList<g.i_2> b;

    public h_2() {
    }

    /** The purchase flow parameters. */
    public FlowParams a() {
        FlowParams params = new FlowParams();
        params.b = a;
        params.e = b == null ? new ArrayList<>() : new ArrayList<>(b);
        return params;
    }

    /**
     * Parameters of a purchase flow: b the obfuscated account id, c the obfuscated profile id, d
     * the subscription update, e the products to buy (g.i_2), f the SKU details to buy (the old
     * API; none here), g whether the offer is personalized; a is an extra flag that is never set.
     */
    public static final class FlowParams {
        public boolean a;
        public String b;
        public String c;
        public SubscriptionUpdate d = new SubscriptionUpdate();
        public List<g.i_2> e;
        public zzaf<Object> f = zzaf.zzk();
        public boolean g;
    }

    /**
     * The subscription a purchase replaces: a and b the replacement mode (b wins when not 0), c
     * the old purchase token, d the original external transaction id. All empty unless set.
     */
    public static final class SubscriptionUpdate {
        public int a;
        public int b;
        public String c;
        public String d;
    }
}
