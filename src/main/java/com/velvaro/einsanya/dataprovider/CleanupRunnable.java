/*
 * Runnable whose action is chosen by a type code: 0 cancels and clears ToastUtil's shared toast, 1
 * does nothing and names itself EmptyRunnable, and any other value sweeps the executors kept as
 * keys of io.reactivex.internal.schedulers.n_2.d.
 */
package com.velvaro.einsanya.dataprovider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class CleanupRunnable implements Runnable {
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Needs ToastUtil.toast to be non-null; showToast schedules this only after it has
                // set the toast.
                ToastUtil.toast.cancel();
                ToastUtil.toast = null;
                return;
            case 1:
                return;
            default:
                // The keys are copied first so that removing entries inside the loop does not
                // disturb the iteration; executors that are shut down are removed and the rest
                // have cancelled tasks purged.
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) io.reactivex.internal.schedulers.n_2.d).keySet())) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        io.reactivex.internal.schedulers.n_2.d.remove(scheduledThreadPoolExecutor);
                    } else {
                        scheduledThreadPoolExecutor.purge();
                    }
                }
                return;
        }
    }

    public CleanupRunnable(int type) {
        this.type = type;
    }

    @Override
    public final String toString() {
        switch (type) {
            case 1:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
