// Stand-in for Play Billing's BillingClientImpl under the name ServiceCallable and TaskRunnable give it; f is the client itself.
package app.glide.stream;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzm;

import m2.i_2;

public class PlayBillingClient {
    public Context context;
    /** The billing service; never set here, as no billing service is reached. */
    public zzm service;
    public i_2 logger;
    public BroadcastManager broadcasts;

    /** Takes the answer to the service's zzm call; no billing service answers here. */
    public void zzP(Object answer) {
    }

    /** Takes the answer to the service's zzp call; no billing service answers here. */
    public void zzR(Object answer) {
    }
}
