// Stand-in for Play Billing's log record (d1.j0_2, renamed by R8): a failed call (n) or a plain event (o).
package d1;

import app.glide.stream.n_2;

public final class j0_2 {
    private final int reason;
    private final int operation;
    private final n_2 result;

    private j0_2(int reason, int operation, n_2 result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    /** A failed call: why it failed (reason), which call it was (operation) and its result. */
    public static j0_2 n(int reason, int operation, n_2 result) {
        return new j0_2(reason, operation, result);
    }

    /** A plain event with its code. */
    public static j0_2 o(int event) {
        return new j0_2(event, 0, null);
    }

    @Override
    public String toString() {
        return result == null
                ? "event " + reason
                : "operation " + operation + " failed, reason " + reason + ": " + result;
    }
}
