// Stand-in for Play Billing's service calls run on the billing executor (app.glide.stream.b0_2, renamed by R8); BillingTask is its readable form.
package app.glide.stream;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * kind 0 asks for a buy intent (first product id, second product type), 1 acknowledges and 4
 * consumes a purchase (first the g.a_2 params, second the listener). There is no billing service
 * to ask, so every call answers "billing unavailable" and nothing is acknowledged or consumed.
 */
public final class b0_2 implements Callable<Bundle> {
    public b0_2(f client, Object first, Object second, int kind) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    /** The service's answer bundle for "billing unavailable". */
    static Bundle unavailable() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", i0_2.c.a);
        bundle.putString("DEBUG_MESSAGE", i0_2.c.b);
        return bundle;
    }
}
