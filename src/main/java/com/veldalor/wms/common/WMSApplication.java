/*
 * Application subclass that, as soon as the process starts, replaces the default handler for
 * uncaught exceptions with one bound to this application.
 */
package com.veldalor.wms.common;

import android.app.Application;

/**
 * 应用入口：安装崩溃日志处理器
 */
public class WMSApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Installed after super.onCreate, so it covers crashes on every thread from here on.
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
    }
}
