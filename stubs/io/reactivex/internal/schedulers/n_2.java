// Stands in for RxJava 2's scheduler pool registry (SchedulerPoolFactory.POOLS, package-private in the real library).
package io.reactivex.internal.schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class n_2 {
    /** The scheduler pools to purge; the app registers none here. */
    public static final Map<ScheduledThreadPoolExecutor, Object> d = new ConcurrentHashMap<>();
}
