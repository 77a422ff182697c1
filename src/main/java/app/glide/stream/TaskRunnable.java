/*
 * Packs many unrelated deferred jobs into one Runnable. taskType picks the branch that run
 * executes, and target and argument carry that branch's two inputs, cast to whatever it expects.
 * The branches cover billing timeouts and purchase delivery, cancelling a slow Future,
 * background-priority execution, login-button settings fetched off the UI thread and applied on
 * it, user lookups, network teardown, backoff growth, an outlier-ejection pass, forwarding of
 * stream signals and pending-event delivery. The casts are unchecked, so each taskType must be
 * constructed with inputs of the matching types, or run throws ClassCastException.
 */
package app.glide.stream;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.common.collect.ImmutableList;
import com.velvaro.einsanya.Students.BfSvrImplementation;
import com.velvaro.einsanya.Students.BillingListener;

import app.db.ImClient;
import app.db.LookupCallback;
import app.db.UserLookup;
import cn.rongcloud.xcrash.a_2;

import events.PendingQueue;

import io.reactivex.internal.operators.observable.a8;
import io.reactivex.internal.operators.observable.n1_2;
import io.reactivex.internal.operators.observable.n6;
import io.reactivex.internal.operators.observable.o6;
import io.reactivex.internal.operators.observable.z7;
import io.reactivex.internal.schedulers.r_2;
import io.reactivex.internal.schedulers.s_2;
import io.rong.common.utils.optional.Option;
import io.rong.imlib.model.UserInfo;

import logging.LogEntries;
import network.DefaultNetworkCallback;
import network.NetworkMonitor;
import network.NetworkReceiver;
import outlier.AddressStats;
import outlier.DetectorConfig;
import outlier.EjectionAlgorithm;
import outlier.EjectionRule;
import outlier.OutlierConfig;
import outlier.OutlierDetector;
import outlier.TrackerMap;
import shared.EventDispatcher;
import shared.Holder;
import shared.QueuedEvent;
import subjects.WindowSubject;
import timing.BackoffState;
import timing.Clock;
import timing.SharedBackoff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    /**
     * Stores target first and argument second, and i becomes taskType.
     */
    public TaskRunnable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Takes argument first and target second, the reverse of the three-argument form. Only i sets
     * taskType.
     */
    public TaskRunnable(Object obj, Object obj2, int i, int i2) {
        this.taskType = i;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Fixes taskType at 21, which has no case of its own and so runs the default branch. A fresh
     * PendingQueue becomes target, and its events are delivered to the dispatcher.
     */
    public TaskRunnable(EventDispatcher obj) {
        this.taskType = 21;
        this.argument = obj;
        this.target = new PendingQueue();
    }

    @Override
    public final void run() {
        switch (taskType) {
            // Passes the outcome, with a null purchase list, to the host of the broadcast relay's
            // listener. When no listener is set, it only logs.
            case 0:
                PlayBillingClient _this = (PlayBillingClient) this.target;
                BillingOutcome billingResult = (BillingOutcome) this.argument;
                PurchaseUpdateListener billingResultListener = ((BroadcastRelay) _this.broadcasts.second).listener;
                if (billingResultListener != null) {
                    BfSvrImplementation.onPurchasesUpdated(((BillingListener) ((BroadcastRelay) _this.broadcasts.second).listener).host, billingResult, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            // Logs the shared timeout outcome, then hands that same outcome to the billing result
            // handler.
            case 1:
                PlayBillingClient _this2 = (PlayBillingClient) this.target;
                BillingOutcome a = StandardResults.timeout;
                _this2.logger.log(LogEntries.create(24, 3, a));
                BfSvrImplementation.handleBillingResult(a);
                return;
            // Acts only on a Future that has neither finished nor been cancelled. It cancels that
            // Future with interruption, then runs the optional timeout callback. A Future that
            // already completed is left alone and the callback is skipped.
            case 2:
                Future<?> future = (Future) this.target;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeoutRunnable = (Runnable) this.argument;
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeoutRunnable != null) {
                        onTimeoutRunnable.run();
                    }
                }
                return;
            case 3:
                PlayBillingClient _this3 = (PlayBillingClient) this.target;
                a_2.r(this.argument);
                _this3.zzP(null);
                return;
            // Logs the timeout outcome and answers the listener with it and an empty zzaf list, so
            // the listener gets a list rather than null.
            case 4:
                PlayBillingClient _this4 = (PlayBillingClient) this.target;
                QueryListener listener = (QueryListener) this.argument;
                BillingOutcome timeoutResult = StandardResults.timeout;
                _this4.logger.log(LogEntries.create(24, 9, timeoutResult));
                zzaf emptyList = zzaf.zzk();
                ((BillingListener) listener).onQueryResult(timeoutResult, emptyList);
                return;
            case 5:
                PlayBillingClient _this5 = (PlayBillingClient) this.target;
                a_2.r(this.argument);
                _this5.zzR(null);
                return;
            // Same timeout handling as case 4, except that the listener receives a new empty
            // ArrayList.
            case 6:
                PlayBillingClient _this6 = (PlayBillingClient) this.target;
                ProductListListener listener2 = (ProductListListener) this.argument;
                BillingOutcome a2 = StandardResults.timeout;
                _this6.logger.log(LogEntries.create(24, 7, a2));
                listener2.onResult(a2, new ArrayList<>());
                return;
            // Sets the current thread to Android's background priority (10) and then runs the
            // wrapped task on this same thread. The lowered priority stays on the thread after the
            // task ends.
            case 7:
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            // Runs on the UI thread after case 9 posts it. target holds the fetched settings, and
            // argument is the case-9 runnable, whose own argument is the LoginButton.
            case 8:
                // CrashShieldHandler skips the work when this object is already marked as
                // crashing. It also receives any throwable instead of letting it escape run.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        FetchedAppSettings fetchedAppSettings = (FetchedAppSettings) this.target;
                        LoginButton _this7 = (LoginButton) ((TaskRunnable) this.argument).argument;
                        int i = LoginButton.o;
                        // A null settings object skips everything. Otherwise the nux content is
                        // shown only when the settings enable it and the button is VISIBLE (0).
                        if (!CrashShieldHandler.isObjectCrashing(_this7) && fetchedAppSettings != null) {
                            try {
                                if (fetchedAppSettings.getNuxEnabled() && _this7.getVisibility() == 0) {
                                    _this7.b(fetchedAppSettings.getNuxContent());
                                }
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, _this7);
                            }
                        }
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, this);
                    }
                }
                return;
            // Queries the app settings for the id string in target without forcing a refresh. It
            // then posts a case-8 runnable to the button's activity, so the view is touched only
            // on the UI thread.
            case 9:
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings((String) this.target, false);
                        LoginButton _this8 = (LoginButton) this.argument;
                        int i3 = LoginButton.o;
                        _this8.getActivity().runOnUiThread(new TaskRunnable(appSettings, this, 8));
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, this);
                    }
                }
                return;
            case 10:
                // The present case and the absent case each get their own LookupCallback bound to
                // this runnable.
                Option.ofObj(((UserLookup) argument).value).ifSome(new LookupCallback(this)).ifNone(new LookupCallback(this));
                return;
            case 11:
                ((ImClient) this.argument).refreshUserInfo((UserInfo) this.target);
                return;
            // Cases 12 and 13 tear down network monitoring by unregistering the callback or
            // receiver held in target. The callback goes through the monitor's connectivity
            // manager and the receiver through its context.
            case 12:
                ((NetworkMonitor) this.argument).connectivityManager.unregisterNetworkCallback((DefaultNetworkCallback) this.target);
                return;
            case 13:
                ((NetworkMonitor) this.argument).context.unregisterReceiver((NetworkReceiver) this.target);
                return;
            case 14:
                BackoffState currentTimeProvider = (BackoffState) this.target;
                long currentTimeMillis = currentTimeProvider.value;
                // Doubles the shared value. If 2 * value overflows to a negative number, Math.max
                // keeps the old value instead. For example, 500 becomes 1000.
                long Ns = Math.max(2 * currentTimeMillis, currentTimeMillis);
                SharedBackoff backoff = currentTimeProvider.backoff;
                AtomicLong elapsedSkewMillis = backoff.current;
                // compareAndSet succeeds only while the shared value still equals the one read
                // here. When several tasks all read 500, only one raises it to 1000 and logs, so
                // the value is not doubled twice.
                if (elapsedSkewMillis.compareAndSet(currentTimeMillis, Ns)) {
                    SharedBackoff.log.log(Level.WARNING, "Increased {0} to {1}", new Object[]{backoff.name, Long.valueOf(Ns)});
                }
                return;
            case 15:
                OutlierConfig calibrationPolicyConfig = (OutlierConfig) this.target;
                ((OutlierDetector) this.argument).detectionTime = ((Clock) ((OutlierDetector) this.argument).clock).now();
                for (AddressStats rate : (Collection<AddressStats>) ((OutlierDetector) this.argument).trackers.entries.values()) {
                    // Clears the inactive counter and then swaps the two. The inactive pair now
                    // holds the interval just finished, which the rules below read, and the active
                    // pair restarts from zero.
                    rate.inactiveCounter.reset();
                    Holder tempCounters = rate.activeCounter;
                    rate.activeCounter = rate.inactiveCounter;
                    rate.inactiveCounter = tempCounters;
                }
                // When both rules are configured, the success-rate rule (kind 1) is added before
                // the failure-percentage rule (kind 0). It therefore ejects first and uses up the
                // maxEjectionPercent budget first.
                ImmutableList.Builder<EjectionAlgorithm> rates = ImmutableList.builder();
                if (calibrationPolicyConfig.successRateEjection != null) {
                    rates.add(new EjectionRule(calibrationPolicyConfig, 1));
                }
                if (calibrationPolicyConfig.failurePercentageEjection != null) {
                    rates.add(new EjectionRule(calibrationPolicyConfig, 0));
                }
                ImmutableList<EjectionAlgorithm> it = rates.build();
                for (EjectionAlgorithm algorithm : it) {
                    TrackerMap rateLimiter = ((OutlierDetector) this.argument).trackers;
                    long now = ((OutlierDetector) this.argument).detectionTime;
                    EjectionRule rule = (EjectionRule) algorithm;
                    OutlierConfig policy = rule.config;
                    switch (rule.kind) {
                        case 0:
                            // Failure-percentage rule. Candidates come from selectTrackers with
                            // the rule's requestVolume, and nothing is ejected unless at least
                            // minimumHosts candidates are returned.
                            ArrayList<AddressStats> selected = OutlierDetector.selectTrackers(rateLimiter, policy.failurePercentageEjection.requestVolume);
                            int size = selected.size();
                            DetectorConfig detectorConfig = policy.failurePercentageEjection;
                            if (size >= detectorConfig.minimumHosts.intValue() && selected.size() != 0) {
                                for (AddressStats rate2 : selected) {
                                    // Stops once the ejected share reaches maxEjectionPercent, so
                                    // later candidates in the list are never examined.
                                    if (rateLimiter.ejectedPercent() >= policy.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (rate2.inactiveVolume() < detectorConfig.requestVolume.intValue()) {
                                        continue;
                                    }
                                    // threshold is a percentage: 85 gives 0.85. A tracker with 90
                                    // failures out of 100 requests has a ratio of 0.9 and
                                    // qualifies.
                                    double ratioThreshold = detectorConfig.threshold.intValue() / 100.0;
                                    double failRate = (double) ((AtomicLong) rate2.inactiveCounter.second).get() / rate2.inactiveVolume();
                                    if (failRate > ratioThreshold
                                            && new Random().nextInt(100) < detectorConfig.enforcementPercentage.intValue()) {
                                        rate2.eject(now);
                                    }
                                }
                            }
                            break;
                        default:
                            // Success-rate rule. Each candidate's success ratio comes from the
                            // first value of its inactive counter. The rule then takes the mean
                            // and population standard deviation of those ratios.
                            ArrayList<AddressStats> selected2 = OutlierDetector.selectTrackers(rateLimiter, policy.successRateEjection.requestVolume);
                            int size2 = selected2.size();
                            DetectorConfig detectorConfig2 = policy.successRateEjection;
                            if (size2 >= detectorConfig2.minimumHosts.intValue() && selected2.size() != 0) {
                                ArrayList<Double> successRates = new ArrayList<>();
                                for (AddressStats rate3 : selected2) {
                                    successRates.add(Double.valueOf((double) ((AtomicLong) rate3.inactiveCounter.first).get() / rate3.inactiveVolume()));
                                }
                                double total = 0.0;
                                for (Double rate4 : successRates) {
                                    total = rate4 + total;
                                }
                                double mean = total / successRates.size();
                                double total2 = 0.0;
                                for (Double rate5 : successRates) {
                                    double deviation = rate5 - mean;
                                    total2 = deviation * deviation + total2;
                                }
                                // threshold is scaled by 1/1000. For example, ratios 0.8, 1.0, 1.0
                                // and 1.0 give a mean of 0.95 and a deviation of about 0.0866. A
                                // threshold of 1900 gives a factor of 1.9 and a cutoff near
                                // 0.7855, so the tracker at 0.8 stays.
                                double minSuccessRateThreshold = mean - Math.sqrt(total2 / successRates.size()) * (detectorConfig2.threshold.intValue() / 1000.0f);
                                for (AddressStats rate6 : selected2) {
                                    if (rateLimiter.ejectedPercent() >= policy.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if ((double) ((AtomicLong) rate6.inactiveCounter.first).get() / rate6.inactiveVolume() < minSuccessRateThreshold
                                            && new Random().nextInt(100) < detectorConfig2.enforcementPercentage.intValue()) {
                                        rate6.eject(now);
                                    }
                                }
                            }
                            break;
                    }
                }
                TrackerMap rateLimiter2 = ((OutlierDetector) this.argument).trackers;
                Long clock = ((OutlierDetector) this.argument).detectionTime;
                for (AddressStats rate7 : (Collection<AddressStats>) rateLimiter2.entries.values()) {
                    // Each pass lowers the multiplier of a tracker that is not ejected by one,
                    // stopping at zero.
                    if (!rate7.isEjected()) {
                        int multiplier = rate7.ejectionMultiplier;
                        if (multiplier == 0) {
                            multiplier = 0;
                        } else {
                            multiplier--;
                        }
                        rate7.ejectionMultiplier = multiplier;
                    }
                    if (rate7.isEjected()) {
                        // An ejection lasts baseEjectionTime times the multiplier, capped at the
                        // larger of the base and max times. With base 30000, multiplier 3 and max
                        // 300000 the period is 90000, so uneject happens once detectionTime passes
                        // ejectionTime + 90000.
                        long backoffPeriod = Math.min(rate7.config.baseEjectionTime.longValue() * rate7.ejectionMultiplier, Math.max(rate7.config.baseEjectionTime.longValue(), rate7.config.maxEjectionTime.longValue()));
                        if (clock.longValue() > rate7.ejectionTime + backoffPeriod) {
                            rate7.uneject();
                        }
                    }
                }
                return;
            case 16:
                n1_2 downstream = (n1_2) this.argument;
                Throwable err = (Throwable) this.target;
                // Sends the error downstream and then disposes d. If onError throws, d is still
                // disposed before the throwable is rethrown.
                try {
                    downstream.a.onError(err);
                    downstream.d.dispose();
                    return;
                } catch (Throwable th4) {
                    downstream.d.dispose();
                    throw th4;
                }
            case 17:
                ((n1_2) this.argument).a.onNext(this.target);
                return;
            case 18:
                ((o6) argument).a.subscribe((n6) target);
                return;
            case 19:
                a8 parent = (a8) this.argument;
                WindowSubject window = (WindowSubject) this.target;
                // The z7 is queued on parent.c in every case, and E is called only when z returns
                // true.
                z7 operation = new z7(window, false);
                parent.c.offer(operation);
                if (parent.z()) {
                    parent.E();
                    return;
                }
                return;
            case 20:
                r_2 set = (r_2) this.target;
                // d is set on the r_2 before it is removed from a.
                set.d = true;
                ((s_2) this.argument).a.remove(set);
                return;
            default:
                // Takes the next queued event. An empty queue throws IllegalStateException, so
                // each run needs an event queued beforehand.
                QueuedEvent pendingPost = ((PendingQueue) this.target).next();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((EventDispatcher) this.argument).deliver(pendingPost);
                return;
        }
    }
}
