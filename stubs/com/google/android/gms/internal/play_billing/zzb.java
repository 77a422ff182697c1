// Stand-in for Play Billing's internal logging and bundle helper (play_billing.zzb, renamed by R8).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Verbose log line. */
    public static void zzj(String tag, String message) {
        Log.v(tag, message);
    }

    /** Warning log line. */
    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** Warning log line with the exception that caused it. */
    public static void zzl(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** The response code a service bundle carries under RESPONSE_CODE; 6 (error) when there is none. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzk(tag, "Bundle has no integer response code: " + code);
        return 6;
    }

    /** The debug message a service bundle carries under DEBUG_MESSAGE; "" when there is none. */
    public static String zzg(Bundle bundle, String tag) {
        if (bundle == null) {
            zzk(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        zzk(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    /**
     * Extra parameters of an owned-purchases query: the library version, and the pending-purchases
     * flag when it is on. The other flags add nothing to the bundle here.
     */
    public static Bundle zzd(boolean extendedQuery, boolean enablePendingPurchases, boolean flag3, boolean flag4, String libraryVersion) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (enablePendingPurchases) {
            bundle.putBoolean("enablePendingPurchases", true);
        }
        return bundle;
    }
}
