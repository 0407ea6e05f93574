/*
 * Application entry point: stores the application context for static access, then initialises
 * ARouter before any activity can route.
 */
package com.syvetor.vipgift;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.AppContextHolder;

public class VipGiftApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AppContextHolder.setContext(this);
        ARouter.init(this);
    }
}
