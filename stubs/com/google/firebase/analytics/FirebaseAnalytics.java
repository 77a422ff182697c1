// Stand-in for Firebase Analytics' FirebaseAnalytics (play-services-measurement-api): accepts the events, sends nothing.
package com.google.firebase.analytics;

import android.os.Bundle;

public final class FirebaseAnalytics {
    public FirebaseAnalytics() {
    }

    /**
     * Discards the event here; the library records it for upload.
     */
    public void logEvent(String name, Bundle params) {
    }

    public static class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String QUANTITY = "quantity";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
    }
}
