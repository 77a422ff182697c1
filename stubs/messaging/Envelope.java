// Stand-in for Play Billing's result of an owned-purchases query (result and purchases), as BillingTask uses it.
package messaging;

import java.util.List;

import app.glide.stream.n_2;

/** payload is null when the query failed. */
public final class Envelope {
    public final n_2 result;
    public final List<?> payload;

    /** The two int arguments are R8 leftovers and are not used. */
    public Envelope(n_2 result, List<?> payload, int unused1, int unused2) {
        this.result = result;
        this.payload = payload;
    }
}
