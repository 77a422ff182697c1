package com.ixteren.wang.common.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务: after start, calls the listener every delay milliseconds on a timer thread with the
 * current time and the whole seconds passed since the last resetTime (or start).
 */
public class WaitTimerTaskImpl {
    public interface OnTimerTaskListener {
        void onRun(long nowTime, int time);
    }

    private long delay = 1000L;
    private volatile long startTime = System.currentTimeMillis();
    private Timer timer;

    public long getDelay() {
        return delay;
    }

    /**
     * Takes effect at the next start.
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * Restarts the second count from now; a running timer keeps ticking.
     */
    public void resetTime() {
        startTime = System.currentTimeMillis();
    }

    /**
     * A second start replaces the running timer, so only one listener gets ticks.
     */
    public synchronized void start(final OnTimerTaskListener listener) {
        stop();
        timer = new Timer("WaitTimerTask", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                listener.onRun(now, (int) ((now - startTime) / 1000));
            }
        }, delay, delay);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
