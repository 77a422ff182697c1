// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core): accepts the calls, sends nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
