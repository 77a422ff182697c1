// Stand-in for Play Billing's timeout handler of a service call (app.glide.stream.l0_2, renamed by R8).
package app.glide.stream;

import d1.j0_2;

/** Logs that the call (operation, e.g. 3 acknowledge) timed out. */
public final class l0_2 implements Runnable {
    private final f client;
    private final int operation;

    public l0_2(f client, Object listener, int operation) {
        this.client = client;
        this.operation = operation;
    }

    @Override
    public void run() {
        client.f.J(j0_2.n(24, operation, i0_2.k));
    }
}
