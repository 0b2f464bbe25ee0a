/*
 * Receives how the splash ad ended, along with its SplashAdInfo or null.
 */
package com.drararia.browser.ad;

public interface SplashAdCallback {
    void onAdSkip(SplashAdInfo info);
    void onAdClick(SplashAdInfo info);
    void onAdTimeout(SplashAdInfo info);
}
