// Stand-in for Play Billing's internal collection helper (play_billing.zzak, renamed by R8).
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzak {
    private zzak() {
    }

    /** The first element of items, or defaultValue when there is none. */
    public static Object zza(Iterable<?> items, Object defaultValue) {
        Iterator<?> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
