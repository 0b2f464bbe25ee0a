/*
 * Stand-in for the stat SDK's service, which no registry serves: counts the normal and priority
 * sends that StatSendTaskImpl reports.
 */
package com.tencent.wxop.stat;

class StatServiceImpl {
    static int normalSends;
    static int prioritySends;

    static void onNormalSend() {
        normalSends++;
    }

    static void onPrioritySend() {
        prioritySends++;
    }
}
