/*
 * The launcher activity uses a SplashAd view as its whole content and registers itself as the ad's
 * listener. Skip and timeout only finish the activity. A tap first opens the ad's webUrl with
 * ACTION_VIEW, when there is one, and then finishes.
 */
package com.drararia.browser.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.drararia.browser.ad.SplashAd;
import com.drararia.browser.ad.SplashAdCallback;
import com.drararia.browser.ad.SplashAdInfo;

/**
 * Launcher screen: shows the splash ad until it is skipped, tapped or times out.
 */
public class SplashActivity extends Activity implements SplashAdCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashAd splashAd = new SplashAd(this);
        splashAd.setAdListener(this);
        setContentView(splashAd);
    }

    @Override
    public void onAdSkip(SplashAdInfo info) {
        finish();
    }

    @Override
    public void onAdClick(SplashAdInfo info) {
        // A null info or an empty webUrl skips the intent, so no ACTION_VIEW is started with an
        // empty URI. The activity still finishes.
        if (info != null && !TextUtils.isEmpty(info.webUrl)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.webUrl)));
        }
        finish();
    }

    @Override
    public void onAdTimeout(SplashAdInfo info) {
        finish();
    }
}
