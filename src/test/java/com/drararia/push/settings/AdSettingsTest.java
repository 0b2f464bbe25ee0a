/*
 * Checks AdSettings on the Robolectric application context. Unset values read 0 or false, and
 * written values read back unchanged. Writing the last time leaves getLastDay at 0.
 */
package com.drararia.push.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackAsWrittenAndUnsetOnesReadZeroOrFalse() {
        assertEquals(0, AdSettings.getLastTime(context));
        assertEquals(0, AdSettings.getTodayRetry(context));
        assertFalse(AdSettings.isImmediately(context));

        // A millisecond timestamp too large for an int, so reading it back checks that it is kept
        // as a long.
        AdSettings.setLastTime(context, 1765000000000L);
        AdSettings.setTodayShowNum(context, 4);
        AdSettings.setTodayIsUpdate(context, true);

        assertEquals(1765000000000L, AdSettings.getLastTime(context));
        assertEquals(4, AdSettings.getTodayShowNum(context));
        assertTrue(AdSettings.getTodayIsUpdate(context));
        assertEquals(0, AdSettings.getLastDay(context));
    }
}
