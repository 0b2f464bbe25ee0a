/*
 * Stand-in for the stat SDK's dispatcher, which no registry serves: keeps each batch handed to it
 * with its status and flags, in the order received.
 */
package com.tencent.wxop.stat;

import java.util.ArrayList;
import java.util.List;

class StatDispatcher {
    static class Batch {
        final List events;
        final int status;
        final boolean immediate;
        final boolean flag;

        Batch(List events, int status, boolean immediate, boolean flag) {
            this.events = events;
            this.status = status;
            this.immediate = immediate;
            this.flag = flag;
        }
    }

    final List<Batch> batches = new ArrayList<>();

    void handleEvents(List events, boolean immediate, boolean flag) {
        handleEventsWithStatus(events, 0, immediate, flag);
    }

    void handleEventsWithStatus(List events, int status, boolean immediate, boolean flag) {
        batches.add(new Batch(events, status, immediate, flag));
    }
}
