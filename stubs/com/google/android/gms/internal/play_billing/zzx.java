// Stand-in for Play Billing's internal precondition helper (play_billing.zzx, renamed by R8).
package com.google.android.gms.internal.play_billing;

public final class zzx {
    private zzx() {
    }

    /** Returns reference, or throws NullPointerException with message when it is null. */
    public static Object zzc(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
