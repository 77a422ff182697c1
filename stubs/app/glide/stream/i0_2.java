// Stand-in for Play Billing's table of fixed billing results (app.glide.stream.i0_2, renamed by R8).
package app.glide.stream;

public final class i0_2 {
    public static final n_2 b = a(-2, "Client does not support acknowledging purchases.");
    public static final n_2 c = a(3, "Billing service unavailable on device.");
    public static final n_2 d = a(5, "Client is already in the process of connecting to billing service.");
    public static final n_2 f = a(-2, "Client does not support extra params.");
    public static final n_2 g_3 = a(5, "Invalid purchase token.");
    public static final n_2 i = a(0, "");
    public static final n_2 j = a(-1, "Service connection is disconnected.");
    public static final n_2 k = a(-3, "Timeout communicating with service.");
    public static final n_2 l = a(-2, "Client does not support subscriptions.");
    public static final n_2 m = a(-2, "Client does not support multi-item purchases.");
    public static final n_2 n = a(-2, "Client does not support offer id token.");
    public static final n_2 o = a(-2, "Client does not support ProductDetails.");
    public static final n_2 r = a(5, "No valid purchases listener is set.");

    private i0_2() {
    }

    /** A new result with this response code and debug message. */
    public static n_2 a(int responseCode, String debugMessage) {
        n_2 result = new n_2();
        result.a = responseCode;
        result.b = debugMessage;
        return result;
    }
}
