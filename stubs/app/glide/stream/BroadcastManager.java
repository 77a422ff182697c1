// Stand-in for Play Billing's broadcast manager, which holds the purchases receiver of a billing client (field d of f).
package app.glide.stream;

public final class BroadcastManager {
    /** The purchases receiver. */
    public final k0_2 c;
    /** c under the name TaskRunnable gives it. */
    public final BroadcastRelay second;

    public BroadcastManager(k0_2 receiver) {
        c = receiver;
        second = receiver;
    }

    /**
     * Ends the manager. The Play Store sends no purchase broadcasts here, so no receiver was
     * registered with the system and there is nothing to unregister.
     */
    public void L() {
    }
}
