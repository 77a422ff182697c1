package com.ixteren.wang.common.base;

import android.app.Application;

/**
 * Application 基类 of the common library; the app's own application extends it.
 */
public class BaseApplication extends Application {
}
