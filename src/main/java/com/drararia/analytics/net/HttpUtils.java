/*
 * Builds a GET URL from a map of parameters, sends it with HttpURLConnection and returns the
 * status code and the UTF-8 body in an HttpRsp. Any IOException becomes code -1 with a null
 * result, including a refused connection, a timeout or a malformed URL.
 */
package com.drararia.analytics.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    public static class HttpRsp {
        public int code;
        public String result;
    }

    /**
     * HTTP GET with the params appended as a query. An unreachable server answers code -1.
     */
    public static HttpRsp request(String url, Map params) {
        HttpRsp rsp = new HttpRsp();
        StringBuilder query = new StringBuilder();
        String separator = url.contains("?") ? "&" : "?";
        try {
            for (Object key : params.keySet()) {
                query.append(separator).append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
                separator = "&";
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url + query).openConnection();
            // Ten seconds each for connecting and for reading. Running out throws a
            // SocketTimeoutException, which is an IOException, so the result is code -1.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            rsp.code = conn.getResponseCode();
            // For codes of 400 and up, getInputStream throws, so the body is read from the error
            // stream. That stream may be null when there is no body, which leaves result null.
            InputStream in = rsp.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                in.close();
                rsp.result = out.toString("UTF-8");
            }
            conn.disconnect();
        } catch (IOException e) {
            rsp.code = -1;
        }
        return rsp;
    }
}
