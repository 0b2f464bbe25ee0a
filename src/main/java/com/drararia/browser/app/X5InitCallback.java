/*
 * Receives the results of the X5 setup started in BrowserApp.initX5 and only logs them; the stored
 * app reference is never read.
 */
package com.drararia.browser.app;

import com.drararia.push.settings.LogUtil;
import com.tencent.smtt.sdk.QbSdk;

class X5InitCallback implements QbSdk.PreInitCallback {
    final BrowserApp app;

    X5InitCallback(BrowserApp app) {
        this.app=app;
    }

    /**
     * Logs the isX5Core flag as QbSdk passes it.
     */
    @Override
    public void onViewInitFinished(boolean isX5Core) {
        LogUtil.log("View是否初始化完成:" + isX5Core);
    }

    @Override
    public void onCoreInitFinished() {
        LogUtil.log("X5内核初始化完成");
    }
}
