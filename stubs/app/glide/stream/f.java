// Stand-in for Play Billing's BillingClientImpl (app.glide.stream.f, renamed by R8): it never reaches a billing service, so nothing is ever paid.
package app.glide.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzm;

import d1.j0_2;
import m2.i_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app reads and drives this client's fields itself (BfSvrImplementation): a is the state (0
 * disconnected, 1 connecting, 2 connected, 3 closed), b the library version, c the main-thread
 * handler, d the broadcast manager holding the purchases listener, e the application context, f
 * the logger, g_3 the billing service, h the service connection, u the billing executor, and the
 * flags i, k, l, m, n, o, p, t what the service supports. The service is never reached here: a
 * bind finds no Play Store (or f0_2 gives it up), g_3 stays null, every flag stays false, c()
 * is false, queries answer "service disconnected" with nothing found. Only a test's call to
 * deliverTestPurchase makes a purchase arrive.
 */
public final class f extends PlayBillingClient implements e_2 {
    private static volatile f latest;
    private static final AtomicInteger testPurchases = new AtomicInteger();

    public volatile int a;
    public final String b = "6.0.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final BroadcastManager d;
    public final Context e;
    public final i_2 f = new i_2(0, 0);
    public zzm g_3;
    public f0_2 h;
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean t;
    public ExecutorService u;

    // The same under the names BillingTask and BuyIntentCallable give them.
    public final i_2 reporter = f;
    public final String libraryVersion = b;
    public boolean enablePendingPurchases;
    public boolean extendedQueryEnabled;
    public boolean subscriptionsUpdateSupported;

    public f(Context context, w_2 listener) {
        e = context.getApplicationContext();
        d = new BroadcastManager(new k0_2(listener));
        this.context = e;
        logger = f;
        broadcasts = d;
        latest = this;
    }

    /** Whether the client is connected to a billing service: never, there is none here. */
    public boolean c() {
        return false;
    }

    /** The handler for a call's answers: the calling thread's, or the main thread's. */
    public Handler d() {
        Looper looper = Looper.myLooper();
        return looper == null ? c : new Handler(looper);
    }

    /** Gives result to the purchases listener, with no purchases, on the main thread. */
    public void e(n_2 result) {
        c.post(() -> d.c.a.a(result, null));
    }

    /** The result of a call that could not be run: the client is not connected. */
    public n_2 f() {
        return i0_2.j;
    }

    /**
     * Runs task on the billing executor. If it is still running after timeoutMillis it is
     * cancelled and onTimeout (may be null) runs on handler. Returns null when the task could not
     * be started.
     */
    public Future<?> h(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (u == null) {
            u = Executors.newSingleThreadExecutor(new BillingThreadFactory());
        }
        Future<?> future;
        try {
            future = u.submit(task);
        } catch (Exception ex) {
            zzb.zzl("BillingClient", "Async task throws exception!", ex);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** Product details: none, the client is not connected. */
    @Override
    public void a(z params, u_2 listener) {
        f.J(j0_2.n(2, 7, i0_2.j));
        listener.a(i0_2.j, new ArrayList<>());
    }

    /** Owned purchases: none, the client is not connected. */
    @Override
    public void b(g.a_2 params, ResponseListener listener) {
        f.J(j0_2.n(2, 9, i0_2.j));
        listener.a(i0_2.j, zzaf.zzk());
    }

    /**
     * Test hook, the only way a purchase succeeds here (nothing in the app calls it): hands a new
     * paid, unacknowledged purchase of productId, with a new order id and purchase token, to the
     * purchases listener of the newest billing client that is not closed, on the caller's thread,
     * with the result OK. Returns that purchase. Throws IllegalStateException when no such
     * client exists.
     */
    public static Purchase deliverTestPurchase(String productId) {
        f client = latest;
        if (client == null || client.a == 3) {
            throw new IllegalStateException("No open billing client.");
        }
        int number = testPurchases.incrementAndGet();
        Purchase purchase;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA.TEST-" + number)
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseToken", "test-purchase-token-" + number)
                    .put("purchaseState", 1)
                    .put("acknowledged", false);
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        client.d.c.a.a(i0_2.i, Collections.singletonList(purchase));
        return purchase;
    }
}
