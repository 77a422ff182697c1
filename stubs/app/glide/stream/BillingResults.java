// Stand-in for Play Billing's table of fixed billing results under the name BillingTask gives it (see i0_2).
package app.glide.stream;

public final class BillingResults {
    public static final n_2 OK = i0_2.i;
    public static final n_2 ERROR = i0_2.a(6, "An internal error occurred.");
    public static final n_2 EXCEPTION = i0_2.j;
    public static final n_2 ITEM_UNAVAILABLE = i0_2.a(4, "Item is unavailable for purchase.");

    private BillingResults() {
    }

    public static n_2 createResult(int responseCode, String debugMessage) {
        return i0_2.a(responseCode, debugMessage);
    }
}
