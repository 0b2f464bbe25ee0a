/*
 * Checks StatSendTaskImpl against the recording StatDispatcher and StatServiceImpl's counters.
 * sendNormal hands over the same event list with its immediate flag and status 0 and adds one
 * normal send. sendPriority does the same with status 1 and adds one priority send.
 */
package com.tencent.wxop.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StatSendTaskImplTest {
    private final StatDispatcher dispatcher = new StatDispatcher();
    private final List events = Arrays.asList("launch", "click");

    @Test
    public void sendNormalHandsTheBatchWithItsImmediateFlag() {
        // The counters are static and shared between tests, so each test compares against the
        // value read before its call.
        int before = StatServiceImpl.normalSends;
        new StatSendTaskImpl(dispatcher, events, true).sendNormal();

        StatDispatcher.Batch batch = dispatcher.batches.get(0);
        assertSame(events, batch.events);
        assertTrue(batch.immediate);
        assertEquals(0, batch.status);
        assertEquals(before + 1, StatServiceImpl.normalSends);
    }

    @Test
    public void sendPriorityHandsTheBatchWithStatus1() {
        int before = StatServiceImpl.prioritySends;
        new StatSendTaskImpl(dispatcher, events, false).sendPriority();

        StatDispatcher.Batch batch = dispatcher.batches.get(0);
        assertSame(events, batch.events);
        assertEquals(false, batch.immediate);
        assertEquals(1, batch.status);
        assertEquals(before + 1, StatServiceImpl.prioritySends);
    }
}
