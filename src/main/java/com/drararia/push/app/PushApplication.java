/*
 * Initialises the Universal Image Loader singleton with default settings when the application is
 * created, before any activity runs, so later image loads find it ready.
 */
package com.drararia.push.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader that the popups and the splash ad use.
 */
public class PushApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
