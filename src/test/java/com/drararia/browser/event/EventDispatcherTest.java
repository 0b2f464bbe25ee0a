/*
 * Exercises the shared EventDispatcher singleton with a Receiver whose private varargs handler
 * records its arguments and its thread. One test posts "ping" for the main thread, expects that
 * thread and the exact arguments, then posts for the background and expects another thread. The
 * other test expects nothing once the receiver is unregistered. Both unregister because the
 * singleton outlives each test.
 */
package com.drararia.browser.event;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    static class Receiver {
        /**
         * A blocking queue lets the test wait for a call made on another thread.
         */
        final BlockingQueue<Thread> threads = new LinkedBlockingQueue<>();
        Object[] args;

        @EventHandler(event = "ping")
        private void onPing(Object... args) {
            this.args = args;
            threads.add(Thread.currentThread());
        }
    }

    private final EventDispatcher dispatcher = EventDispatcher.getInstance();

    @Test
    public void handlerGetsItsEventOnTheThreadTheFlagAsksFor() throws InterruptedException {
        Receiver receiver = new Receiver();
        dispatcher.register(receiver);

        dispatcher.post("ping", true, "a", 1);
        // Main-thread posts go through a Handler, so they run only when the Robolectric main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), receiver.threads.poll(5, TimeUnit.SECONDS));
        // The varargs arrive unchanged, in order.
        assertArrayEquals(new Object[]{"a", 1}, receiver.args);

        dispatcher.post("ping", false);
        Thread background = receiver.threads.poll(5, TimeUnit.SECONDS);
        assertNotNull(background);
        assertNotSame(Looper.getMainLooper().getThread(), background);
        dispatcher.unregister(receiver);
    }

    @Test
    public void unregisteredObjectGetsNoEvent() throws InterruptedException {
        Receiver receiver = new Receiver();
        dispatcher.register(receiver);
        dispatcher.unregister(receiver);

        dispatcher.post("ping", true);
        dispatcher.post("ping", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Waits 200 ms for a call from either post.
        assertNull(receiver.threads.poll(200, TimeUnit.MILLISECONDS));
    }
}
