// Stand-in for Play Billing's fixed timeout and service-error results under the name the readable billing files give them.
package app.glide.stream;

public final class StandardResults {
    public static final BillingOutcome timeout = outcome(i0_2.k);
    public static final BillingOutcome serviceError = outcome(i0_2.j);

    private StandardResults() {
    }

    private static BillingOutcome outcome(n_2 result) {
        BillingOutcome outcome = new BillingOutcome();
        outcome.a = result.a;
        outcome.b = result.b;
        return outcome;
    }
}
