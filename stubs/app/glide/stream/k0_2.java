// Stand-in for Play Billing's purchases broadcast receiver (app.glide.stream.k0_2, renamed by R8).
package app.glide.stream;

public final class k0_2 extends BroadcastRelay {
    /** The app's purchases listener, where purchase updates go. */
    public final w_2 a;

    public k0_2(w_2 listener) {
        super(listener);
        a = listener;
    }
}
