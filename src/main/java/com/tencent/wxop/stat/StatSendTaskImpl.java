/*
 * Holds one batch of events with its immediate flag for a dispatcher; each send first notifies
 * StatServiceImpl, then hands the same batch to the dispatcher.
 */
package com.tencent.wxop.stat;

import java.util.List;

class StatSendTaskImpl implements StatSendTask
{
    final StatDispatcher dispatcher;
    final List events;
    final boolean immediate;
    
    StatSendTaskImpl(StatDispatcher dispatcher, List events, boolean immediate) {
        this.dispatcher = dispatcher;
        this.events = events;
        this.immediate = immediate;
    }
    
    @Override
    public void sendNormal() {
        StatServiceImpl.onNormalSend();
        this.dispatcher.handleEvents(this.events, this.immediate, true);
    }
    
    @Override
    public void sendPriority() {
        StatServiceImpl.onPrioritySend();
        // Unlike sendNormal, this passes a status value of 1 along with the same flags.
        this.dispatcher.handleEventsWithStatus(this.events, 1, this.immediate, true);
    }
}
