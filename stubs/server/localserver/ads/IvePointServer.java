// Stand-in for the IVE offerwall server's point API: keeps each media user's point balance in
// memory, answers /sdk/media_user/get_point and spends it on /sdk/media_user/use_point. Runs on a
// loopback port; point the SDK at it with the system property ive.api.url (see baseUrl()).
package localserver.ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static localserver.ads.AdxLocalServer.parse;
import static localserver.ads.AdxLocalServer.send;

public class IvePointServer {
    private final HttpServer server;
    private final Map<String, Long> points = new ConcurrentHashMap<>();

    public IvePointServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sdk/media_user/get_point", exchange -> {
            Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
            if (!valid(q)) {
                send(exchange, 200, fail("missing user"));
                return;
            }
            send(exchange, 200, ok(points.getOrDefault(key(q), 0L)));
        });
        server.createContext("/sdk/media_user/use_point", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, fail("POST only"));
                return;
            }
            Map<String, String> q = parse(readBody(exchange));
            long spend;
            try {
                spend = Long.parseLong(q.get("point"));
            } catch (Exception e) {
                send(exchange, 200, fail("invalid point"));
                return;
            }
            if (!valid(q) || spend <= 0) {
                send(exchange, 200, fail("invalid request"));
                return;
            }
            synchronized (points) {
                long balance = points.getOrDefault(key(q), 0L);
                if (balance < spend) {
                    send(exchange, 200, fail("not enough points"));
                    return;
                }
                points.put(key(q), balance - spend);
                send(exchange, 200, ok(balance - spend));
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Credits points to a user of an app code (what a completed offer does). */
    public void credit(String appCode, String uid, long amount) {
        points.merge(appCode + "/" + uid, amount, Long::sum);
    }

    public long balance(String appCode, String uid) {
        return points.getOrDefault(appCode + "/" + uid, 0L);
    }

    public void stop() {
        server.stop(0);
    }

    private static boolean valid(Map<String, String> q) {
        return q.get("uid") != null && !q.get("uid").isEmpty();
    }

    private static String key(Map<String, String> q) {
        return q.getOrDefault("appcode", "") + "/" + q.get("uid");
    }

    private static String ok(long point) {
        try {
            return new JSONObject().put("success", true).put("point", String.valueOf(point)).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
