// Stand-in for Play Billing's connection to the Play Store's billing service (app.glide.stream.f0_2, renamed by R8).
package app.glide.stream;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

/**
 * a guards b and c; b is set once the client dropped this connection, c is the listener that
 * gets the setup result. No billing protocol is spoken here, so whatever answers the bind is not
 * taken as a billing service: the connection is given up and the setup ends with "billing
 * unavailable".
 */
public final class f0_2 implements ServiceConnection {
    public final Object a = new Object();
    public boolean b;
    public g_2 c;
    private final f client;

    public f0_2(f client, g_2 listener) {
        this.client = client;
        this.c = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzk("BillingClient", "A service answered the billing bind; no billing protocol is spoken here.");
        client.e.unbindService(this);
        if (client.h == this) {
            client.h = null;
        }
        client.a = 0;
        g_2 listener = listener();
        if (listener != null) {
            listener.onBillingSetupFinished(i0_2.c);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzk("BillingClient", "Billing service disconnected.");
        client.g_3 = null;
        client.a = 0;
        g_2 listener = listener();
        if (listener != null) {
            listener.onBillingServiceDisconnected();
        }
    }

    private g_2 listener() {
        synchronized (a) {
            return b ? null : c;
        }
    }
}
