/*
 * Connects ImageLoader results back to a SplashAd. Only a completed load has any effect; start,
 * cancel and failure are ignored.
 */
package com.drararia.browser.ad;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class SplashImageListener implements ImageLoadingListener {
    final SplashAd splashAd;

    SplashImageListener(SplashAd splashAd) {
        this.splashAd=splashAd;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Visibility is set only here, so the ad appears only once its image exists, and a failed
        // load leaves visibility unchanged.
        splashAd.setVisibility(View.VISIBLE);
        splashAd.adImage.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }
}
