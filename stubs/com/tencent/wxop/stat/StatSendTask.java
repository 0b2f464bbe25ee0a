package com.tencent.wxop.stat;

/**
 * Stand-in for the stat SDK's send task type, which no registry serves: the two calls
 * StatSendTaskImpl implements.
 */
interface StatSendTask {
    void sendNormal();

    void sendPriority();
}
