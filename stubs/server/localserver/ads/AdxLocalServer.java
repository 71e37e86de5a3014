// Stand-in for the ADX mediation server (the SDK's placeholder address): answers the slot
// configuration requests ("mediation": which networks to try, in order) from a table of slots,
// and counts the metric and tracking calls it receives. The app's own slots (the ids its code asks
// for) hold a waterfall from the start: the TNK interstitial, or an in-house (AdPie) native ad. Runs on a loopback port; point the SDK at
// it with the system property adx.mediation.url (see baseUrl()).
package localserver.ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdxLocalServer {
    private final HttpServer server;
    private final Map<String, JSONArray> slots = new ConcurrentHashMap<>();
    private final List<String> metrics = new CopyOnWriteArrayList<>();
    private final List<String> trackingHits = new CopyOnWriteArrayList<>();

    /** The app's interstitial slots (MainActivity, InterstitialAdHandler's kinds) and native slots. */
    static final String[] APP_INTERSTITIAL_SLOTS = {"YOUR_ADX_AD_UNIT_ID_1", "YOUR_ADX_AD_UNIT_ID_2",
            "61f23ce80dd81d000100006b", "670e0450e5f44e1153fc21ab", "670e0457a2dad9230f15fb9b", "670e0460e5f44e1153fc21ac",
            "670e048da2dad9230f15fb9c", "682aee65b97d3faadf063f1d", "69770923323a3141fe52a21c"};
    static final String[] APP_NATIVE_SLOTS = {"YOUR_ADX_NATIVE_AD_UNIT_ID", "YOUR_LOUNGE_NATIVE_AD_UNIT_ID", "YOUR_ADX_AD_UNIT_ID"};

    public AdxLocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        try {
            for (String slot : APP_INTERSTITIAL_SLOTS) {
                addNetwork(slot, "tnk", "com.talralin.ads.adapter.TnkInterstitialAd", 1.0, new JSONObject().put("placement_id", slot), null);
            }
            for (String slot : APP_NATIVE_SLOTS) {
                addNetwork(slot, "adpie", "com.talralin.ads.adapter.AdPieNativeAd", 1.5, null, new JSONObject()
                        .put("title", "Meet new people").put("description", "Nearby now").put("call_to_action", "Open")
                        .put("link", "http://127.0.0.1:" + server.getAddress().getPort() + "/landing"));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/mediation", this::mediation);
        server.createContext("/metric", this::metric);
        server.createContext("/track", exchange -> {
            trackingHits.add(exchange.getRequestURI().toString());
            send(exchange, 200, "");
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a network at the end of a slot's waterfall. */
    public void addNetwork(String slotId, String network, String customEventClass, double ecpm,
                           JSONObject params, JSONObject bidResponse) {
        try {
            JSONObject entry = new JSONObject()
                    .put("network", network)
                    .put("class", customEventClass)
                    .put("ecpm", ecpm)
                    .put("params", params != null ? params : new JSONObject());
            if (bidResponse != null) {
                entry.put("bid_response", bidResponse);
            }
            slots.computeIfAbsent(slotId, k -> new JSONArray()).put(entry);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public List<String> metrics() {
        return new ArrayList<>(metrics);
    }

    public List<String> trackingHits() {
        return new ArrayList<>(trackingHits);
    }

    public void stop() {
        server.stop(0);
    }

    private void mediation(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JSONArray waterfall = slots.get(query.get("slot_id"));
        if (waterfall == null) {
            send(exchange, 404, "{\"error\":\"unknown slot\"}");
            return;
        }
        try {
            JSONObject body = new JSONObject()
                    .put("slot_id", query.get("slot_id"))
                    .put("settings", new JSONObject().put("adapter_timeout", 5000))
                    .put("mediation", waterfall);
            send(exchange, 200, body.toString());
        } catch (Exception e) {
            send(exchange, 500, "");
        }
    }

    private void metric(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        metrics.add(query.get("network") + ":" + query.get("type") + ":" + query.get("event"));
        send(exchange, 200, "");
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return parse(exchange.getRequestURI().getRawQuery());
    }

    /** A query string or form body (IvePointServer's too); null gives an empty map. */
    static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
