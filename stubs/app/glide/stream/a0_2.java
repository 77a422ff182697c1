// Stand-in for Play Billing's buy-intent request with flow parameters (app.glide.stream.a0_2, renamed by R8); BuyIntentCallable is its readable form.
package app.glide.stream;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** There is no billing service to ask, so the answer is always "billing unavailable". */
public final class a0_2 implements Callable<Bundle> {
    public a0_2(f client, int apiVersion, String productId, String productType, h_2.FlowParams params, Bundle extraParams) {
    }

    @Override
    public Bundle call() {
        return b0_2.unavailable();
    }
}
