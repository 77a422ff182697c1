// Stand-in for Play Billing's pairing of a billing result with its log reason, as BillingTask uses it.
package app.glide.stream;

public final class PurchaseResult {
    public final n_2 result;
    public final int code;

    public PurchaseResult(n_2 result, int code) {
        this.result = result;
        this.code = code;
    }
}
