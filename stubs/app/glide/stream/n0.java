// Stand-in for Play Billing's timeout handler of a consume call (app.glide.stream.n0, renamed by R8).
package app.glide.stream;

import d1.j0_2;

/** Logs that the consume call timed out. */
public final class n0 implements Runnable {
    private final f client;

    public n0(f client, Object listener, Object params) {
        this.client = client;
    }

    @Override
    public void run() {
        client.f.J(j0_2.n(24, 4, i0_2.k));
    }
}
