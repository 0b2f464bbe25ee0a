/*
 * Stand-in for the stat SDK's send task type, which no registry serves: the two calls
 * StatSendTaskImpl implements.
 */
package com.tencent.wxop.stat;

interface StatSendTask {
    void sendNormal();

    void sendPriority();
}
