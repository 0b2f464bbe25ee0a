/*
 * Logs X5 core download and install events that QbSdk reports after BrowserApp.initX5 registers
 * this listener; the finish callbacks ignore their int argument.
 */
package com.drararia.browser.app;

import com.drararia.push.settings.LogUtil;
import com.tencent.smtt.sdk.TbsListener;

class X5TbsListener implements TbsListener {
    final BrowserApp app;

    X5TbsListener(BrowserApp app) {
        this.app = app;
    }

    @Override
    public void onDownloadFinish(int i) {
        LogUtil.log("腾讯X5内核 下载结束");
    }

    @Override
    public void onInstallFinish(int i) {
        LogUtil.log("腾讯X5内核 安装完成");
    }

    @Override
    public void onDownloadProgress(int progress) {
        // The percent sign is written before the number, so 40 is logged as "%40".
        LogUtil.log("腾讯X5内核 下载进度:%" + progress);
    }
}
