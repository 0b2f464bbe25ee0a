package com.drararia.browser.ad;

import android.graphics.Bitmap;
import android.view.View;

import com.OO.JJJJJJJJJJJJJ.OO.SBSBSBSBSBBBBBBBBBBBBBBBBS.JJJJJJJJJJJJJ_2;

class SplashImageListener implements JJJJJJJJJJJJJ_2 {
    final SplashAd splashAd;

    SplashImageListener(SplashAd splashAd) {
        this.splashAd=splashAd;
    }

    @Override
    public void JJJJJJJJJJJJJ(String s, View view) {

    }

    @Override
    public void JJJJJJJJJJJJJ(String s, View view, Bitmap bitmap) {
        splashAd.setVisibility(View.VISIBLE);
        splashAd.adImage.setImageBitmap(bitmap);
    }

    @Override
    public void OO(String s, View view) {

    }

    @Override
    public void JJJJJJJJJJJJJ(String s, View view, com.OO.JJJJJJJJJJJJJ.OO.JJJJJJJJJJJJJ.OO failReason) {

    }
}
