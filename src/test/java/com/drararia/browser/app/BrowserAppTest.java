/*
 * Under Robolectric, checks that the application is a BrowserApp, that getAppContext returns it,
 * that ImageLoader is initialised and that the X5 init message was logged under LogUtil's tag. The
 * test pumps the main looper with 50 ms sleeps for up to 200 rounds, about ten seconds, before
 * asserting.
 */
package com.drararia.browser.app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drararia.push.settings.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BrowserAppTest {

    @Test
    public void startSetsUpTheAppAndLogsX5Callbacks() throws InterruptedException {
        // X5 calls back from its own threads once its offline download attempt ends.
        for (int i = 0; i < 200 && !logged("X5内核初始化完成"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(RuntimeEnvironment.getApplication() instanceof BrowserApp);
        assertSame(RuntimeEnvironment.getApplication(), BrowserApp.getAppContext());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(logged("X5内核初始化完成"));
    }

    private static boolean logged(String message) {
        // Matches the whole message exactly, not a substring.
        return ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }
}
