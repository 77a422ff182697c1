// Stand-in for Play Billing's callback the billing service answers a zzm call through (see ServiceCallable); no service answers here.
package app.glide.stream;

import m2.i_2;

public final class ServiceResultCallback {
    public ServiceResultCallback(i_2 logger) {
    }
}
