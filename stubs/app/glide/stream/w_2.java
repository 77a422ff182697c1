// Stand-in for Play Billing's PurchasesUpdatedListener (app.glide.stream.w_2, renamed by R8).
package app.glide.stream;

public interface w_2 extends PurchaseUpdateListener {
}
