// Stand-in for Play Billing's PurchasesResponseListener under the name TaskRunnable gives it (see ResponseListener).
package app.glide.stream;

public interface QueryListener extends ResponseListener {
}
