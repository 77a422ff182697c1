// Stands in for RongCloud IMLib's io.rong.imlib.RongJobIntentService (only its job engine is used).
package io.rong.imlib;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobServiceEngine;

public abstract class RongJobIntentService extends Service {
    /** A job engine with no work of its own: every job ends at once. */
    public static final class JobServiceEngineImpl extends JobServiceEngine {
        public JobServiceEngineImpl(Service service) {
            super(service);
        }

        @Override
        public boolean onStartJob(JobParameters params) {
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            return false;
        }
    }
}
