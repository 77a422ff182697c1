/*
 * Wraps the default thread factory so that each billing worker thread gets a numbered name.
 */
package app.glide.stream;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory
{

    public BillingThreadFactory()
    {
        defaultFactory = Executors.defaultThreadFactory();
        threadCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread = defaultFactory.newThread(runnable);
        // getAndIncrement gives each call a distinct number even when threads are created
        // concurrently, so names run PlayBillingLibrary-1, PlayBillingLibrary-2 and so on.
        int threadId = threadCounter.getAndIncrement();
        thread.setName((new StringBuilder()).append("PlayBillingLibrary-").append(threadId).toString());
        return thread;
    }

    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCounter;
}
