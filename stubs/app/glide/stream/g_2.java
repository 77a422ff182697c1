// Stand-in for Play Billing's BillingClientStateListener (app.glide.stream.g_2, renamed by R8).
package app.glide.stream;

public interface g_2 {
    void onBillingSetupFinished(n_2 billingResult);

    void onBillingServiceDisconnected();
}
