/*
 * Each test starts a local AdServer, with or without image bytes and with a fixed click URL,
 * points SplashAd.AD_SERVER_URL at it and builds SplashActivity through its full lifecycle. The ad
 * arrives asynchronously, so the tests poll with await, which idles the main looper between
 * sleeps. The cases cover skip, a tap that opens WEB_URL, and an imageless ad that finishes only
 * on timeout.
 */
package com.drararia.browser.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.drararia.browser.R;
import com.drararia.browser.ad.SplashAd;

import adserver.AdServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The app's start: the launcher screen with the splash ad served by the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String WEB_URL = "http://127.0.0.1/landing";
    private AdServer server;
    private ActivityController<SplashActivity> controller;

    private SplashActivity launch(boolean withImage) throws Exception {
        // A null image makes AdServer answer with an empty imageUrl.
        byte[] image = withImage ? Files.readAllBytes(Paths.get("src/main/res/drawable/default_icon.png")) : null;
        server = new AdServer(image, WEB_URL);
        // Set before setup(), which runs onCreate and creates the SplashAd that requests this URL.
        SplashAd.AD_SERVER_URL = server.url(AdServer.AD_PATH);
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper until done, or gives up after five seconds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // On timeout this returns without failing, so the caller's next assertion reports the
        // miss.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static ImageView awaitImage(SplashActivity activity) throws InterruptedException {
        ImageView image = activity.findViewById(R.id.fl_ad_splash_bg);
        // Waits until the served image has been loaded into the ImageView.
        await(() -> image.getDrawable() != null);
        return image;
    }

    @After
    public void stopServer() {
        // Runs after every test, so each test must have called launch, which sets both controller
        // and server.
        controller.destroy();
        server.stop();
    }

    @Test
    public void servedImageIsShownAndSkipFinishes() throws Exception {
        SplashActivity activity = launch(true);
        ImageView image = awaitImage(activity);
        Button skip = activity.findViewById(R.id.bt_ad_jump);
        assertNotNull(image.getDrawable());
        // Printed for a person reading the test output; it asserts nothing.
        System.out.println("SplashActivity shows: image " + image.getDrawable().getIntrinsicWidth() + "x"
                + image.getDrawable().getIntrinsicHeight() + " from " + server.url("/image.png")
                + ", button '" + skip.getText() + "'");

        skip.performClick();
        // The SplashAd is the first child of the content frame because onCreate set it as the
        // whole content.
        View splashAd = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Skip hides the ad view as well as finishing the activity.
        assertEquals(View.GONE, splashAd.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnImageOpensTheAdsWebUrl() throws Exception {
        SplashActivity activity = launch(true);
        awaitImage(activity).performClick();

        // The ACTION_VIEW intent that onAdClick started with the ad's webUrl.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(WEB_URL, opened.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyImageUrlShowsNothingAndTimesOut() throws Exception {
        SplashActivity activity = launch(false);
        // SplashAd logs the ad server's answer once it has it.
        await(() -> !ShadowLog.getLogsForTag("responseObj.result").isEmpty());
        // One more idle runs whatever the answer posted to the main thread, so the drawable check
        // sees the settled state.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) activity.findViewById(R.id.fl_ad_splash_bg)).getDrawable());

        // The timeout falls 3 to 4 seconds of looper time from here: not finished after 3 seconds,
        // finished after one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
