// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.android:facebook-core): accepts the events, sends nothing.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Every method here has an empty body, so events, purchases and app activation are dropped, unlike
 * the Facebook SDK, which records them and sends them.
 */
public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    }
}
