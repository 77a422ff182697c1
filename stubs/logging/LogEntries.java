// Stand-in for Play Billing's log record factory under the name ServiceCallable and TaskRunnable give it (see d1.j0_2).
package logging;

import app.glide.stream.n_2;
import d1.j0_2;

public final class LogEntries {
    private LogEntries() {
    }

    public static j0_2 create(int reason, int operation, n_2 result) {
        return j0_2.n(reason, operation, result);
    }
}
