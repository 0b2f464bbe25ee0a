/*
 * Binds and closes a socket to get a free port, then requests from that port, where nothing
 * listens, and expects a code other than 200 rather than an exception.
 */
package com.drararia.analytics.net;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.Collections;

public class HttpUtilsTest {

    @Test
    public void unreachableServerAnswersNon200() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpUtils.HttpRsp rsp = HttpUtils.request("http://127.0.0.1:" + port + "/ad", Collections.emptyMap());
        assertNotEquals(200, rsp.code);
    }
}
