/*
 * Stand-in for the ad vendor's server, which is not rebuilt: an HTTP server on 127.0.0.1 that
 * serves the image bytes and click URL it is given. Its AD_PATH answers JSON whose imageUrl points
 * at its own image (empty when it has none) and whose webUrl is the click URL.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdServer {
    public static final String AD_PATH = "/sdk/adRestfulApi/newWebAd";
    private final HttpServer server;

    public AdServer(byte[] image, String webUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> send(exchange, image));
        server.createContext(AD_PATH, exchange -> {
            try {
                JSONObject ad = new JSONObject()
                        .put("imageUrl", image == null ? "" : url("/image.png"))
                        .put("webUrl", webUrl);
                send(exchange, ad.toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
