/*
 * Adapts a Firestore snapshot listener to a coroutine producer. Each event's value and error are
 * passed, together with the stored ProducerScope, to one of two static forwarders, chosen by the
 * integer fixed at construction.
 */
package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import kotlinx.coroutines.channels.ProducerScope;

public final class a_2 implements EventListener {
    public final int a;
    public final ProducerScope b;

    public a_2(ProducerScope scope, int i) {
        this.a = i;
        this.b = scope;
    }

    // Kind 0 forwards document snapshots, any other kind forwards query snapshots.
    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        int kind = this.a;
        ProducerScope scope = this.b;
        switch (kind) {
            case 0:
                FirestoreKt$snapshots$1.a(scope, (DocumentSnapshot) value, error);
                return;
            default:
                // Every kind except 0, negatives included, casts the value to QuerySnapshot, and a
                // value of another type throws ClassCastException here.
                FirestoreKt$snapshots$2.a(scope, (QuerySnapshot) value, error);
                return;
        }
    }
}
