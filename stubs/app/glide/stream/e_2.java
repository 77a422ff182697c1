// Stand-in for Play Billing's BillingClient (app.glide.stream.e_2, renamed by R8); f is the client.
package app.glide.stream;

public interface e_2 {
    /** Queries product details; the answer goes to listener. */
    void a(z params, u_2 listener);

    /** Queries owned purchases; the answer goes to listener. */
    void b(g.a_2 params, ResponseListener listener);
}
