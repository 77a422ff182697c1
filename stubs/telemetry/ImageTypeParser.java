// Stand-in for Play Billing's log record factory under the name BillingTask gives it (see d1.j0_2).
package telemetry;

import app.glide.stream.n_2;
import d1.j0_2;

public final class ImageTypeParser {
    private ImageTypeParser() {
    }

    public static j0_2 buildEvent(int reason, int operation, n_2 result) {
        return j0_2.n(reason, operation, result);
    }
}
