/*
 * Application entry point. After the parent's onCreate, it stores the application context for
 * getAppContext, then sets up the X5 web engine and xUtils.
 */
package com.drararia.browser.app;

import android.content.Context;

import com.drararia.push.app.PushApplication;
import com.tencent.smtt.sdk.QbSdk;

import org.xutils.x;

public class BrowserApp extends PushApplication {
    static boolean initialized = false;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();

        initDefaults();
        initX5();

        x.Ext.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    private void initDefaults() {
    }

    private void initX5() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new X5TbsListener(this));
        QbSdk.initX5Environment(getApplicationContext(), new X5InitCallback(this));
    }
}
