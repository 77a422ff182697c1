// Stand-in for Play Billing's purchases broadcast receiver under the name TaskRunnable gives it (k0_2 is the same).
package app.glide.stream;

public class BroadcastRelay {
    /** Where purchase updates go. */
    public final PurchaseUpdateListener listener;

    public BroadcastRelay(PurchaseUpdateListener listener) {
        this.listener = listener;
    }
}
