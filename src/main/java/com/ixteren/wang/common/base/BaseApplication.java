package com.ixteren.wang.common.base;

import android.app.Application;

/**
 * Application 基类 of the common library; the app's own application extends it. The library's
 * helpers reach the application through {@link #getInstance()} when a caller has no context.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
