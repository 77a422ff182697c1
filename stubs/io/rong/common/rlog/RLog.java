// Stands in for RongCloud's io.rong.common.rlog.RLog: the SDK's logger, here the platform log.
package io.rong.common.rlog;

import android.util.Log;

public final class RLog {
    private RLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(tag, msg);
    }
}
