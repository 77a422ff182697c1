// Stand-in for Play Billing's BillingResult (app.glide.stream.n_2, renamed by R8): a is the response code, b the debug message.
package app.glide.stream;

public class n_2 {
    public int a;
    public String b;

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
