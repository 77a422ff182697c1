// Stand-in for Play Billing's internal immutable list (play_billing.zzaf, renamed by R8).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public final class zzaf<E> extends AbstractList<E> {
    private static final zzaf<Object> EMPTY = new zzaf<>(new Object[0]);

    private final Object[] items;

    private zzaf(Object[] items) {
        this.items = items;
    }

    /** The empty list. */
    @SuppressWarnings("unchecked")
    public static <E> zzaf<E> zzk() {
        return (zzaf<E>) EMPTY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
