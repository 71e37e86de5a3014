// Stands in for the app's own REST server (the host behind unnamed.RestClient.baseUrl): a small
// in-memory replacement on a loopback port, for tests and the start. JSON over HTTP, token header
// Meeff-Access-Token, errors as {"errorCode", "errorMessage"}. Each feature adds its endpoints with
// route(path, endpoint); AccountApi and MediaApi are the first ones.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalServer {
    /** The system property that unnamed.RestClient reads for its base URL. */
    public static final String BASE_URL_PROPERTY = "meeff.api.baseUrl";
    public static final String TOKEN_HEADER = "Meeff-Access-Token";

    public interface Endpoint {
        void handle(Call call) throws IOException;
    }

    /** A failed call: answered with the error envelope the client reads. */
    public static final class ApiError extends RuntimeException {
        public final int status;
        public final String code;

        public ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static LocalServer shared;

    /** One server per class loader, started on first use; the base URL property points at it. */
    public static synchronized LocalServer shared() throws IOException {
        if (shared == null) {
            shared = new LocalServer();
            shared.start(0);
        }
        return shared;
    }

    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    /** token -> user id */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final AccountApi accounts;
    public final MediaApi media;
    public final ChatApi chats;
    public final ExploreApi explore;
    public final ShopApi shop;
    public final Realtime realtime = new Realtime();
    public final CallApi calls;
    public final ProfileApi profiles;
    public final TalkPlusApi talkPlus;
    public final BlindMatchApi blindMatch;
    public final QuestApi quests;
    private HttpServer http;
    private String previousBaseUrl;

    public LocalServer() {
        accounts = new AccountApi(this);
        media = new MediaApi(this);
        chats = new ChatApi(this);
        explore = new ExploreApi(this);
        shop = new ShopApi(this);
        realtime.register(this);
        calls = new CallApi(this, realtime);
        profiles = new ProfileApi(this);
        talkPlus = new TalkPlusApi(this);
        blindMatch = new BlindMatchApi(this, talkPlus);
        quests = new QuestApi(this);
        TermsPages.register(this);
        NoticePages.register(this);
    }

    /** What a user earns on the offerwall's server replacement is credited here as rubies, under the SDK's uid. */
    public void joinOfferwall(localserver.offerwall.OfferwallServer offerwall) {
        offerwall.onReward = (uid, amount) -> {
            JsonObject user = accounts.users.get(uid);
            if (user != null) shop.changeRubies(user, amount, "offerwall");
        };
    }

    /** Registers an endpoint; a path ending in "/" also answers every path below it. */
    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        previousBaseUrl = System.getProperty(BASE_URL_PROPERTY);
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        System.setProperty(TalkPlusApi.BASE_URL_PROPERTY, baseUrl() + TalkPlusApi.PREFIX);
        // The IoT broker of StartupHandler: the real-time queue below (/realtime/poll/v1).
        System.setProperty("meeff.iot.endpoint", baseUrl());
        System.setProperty(TermsPages.PROPERTY, baseUrl() + TermsPages.PREFIX);
        talkPlus.socket.start();
        System.setProperty(TalkPlusSocket.URL_PROPERTY, talkPlus.socket.url());
    }

    public void stop() {
        http.stop(0);
        try {
            talkPlus.socket.stop();
        } catch (IOException e) {
            // Already closed.
        }
        if (previousBaseUrl == null) {
            System.clearProperty(BASE_URL_PROPERTY);
        } else {
            System.setProperty(BASE_URL_PROPERTY, previousBaseUrl);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    private Endpoint find(String path) {
        Endpoint endpoint = routes.get(path);
        String best = null;
        if (endpoint == null) {
            for (String key : routes.keySet()) {
                if (key.endsWith("/") && path.startsWith(key) && (best == null || key.length() > best.length())) {
                    best = key;
                }
            }
            endpoint = best == null ? null : routes.get(best);
        }
        return endpoint;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call(this, exchange);
        try {
            Endpoint endpoint = find(call.path);
            if (endpoint == null) {
                throw new ApiError(404, "NotFound", "No endpoint " + call.path);
            }
            endpoint.handle(call);
        } catch (ApiError e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", e.code);
            error.addProperty("errorMessage", e.getMessage());
            call.reply(e.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "InternalServerError");
            error.addProperty("errorMessage", String.valueOf(e));
            call.reply(500, error);
        } finally {
            exchange.close();
        }
    }

    /** One request: its method, path, query, headers and body, and the way to answer it. */
    public static final class Call {
        public final LocalServer server;
        public final HttpExchange exchange;
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final byte[] body;
        private JsonObject json;

        Call(LocalServer server, HttpExchange exchange) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            }
            this.body = readAll(exchange.getRequestBody());
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body, or an empty object when there is none. */
        public JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
                json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** A body field or query parameter, or "" when absent. */
        public String param(String name) {
            JsonElement value = json().get(name);
            if (value != null && !value.isJsonNull()) {
                return value.getAsString();
            }
            return query.containsKey(name) ? query.get(name) : "";
        }

        /** The user that the token header names; an absent or unknown token is an auth error. */
        public String userId() {
            String token = header(TOKEN_HEADER);
            String userId = token == null ? null : server.tokens.get(token);
            if (userId == null) {
                throw new ApiError(401, "AuthRequired", "Please log in again.");
            }
            return userId;
        }

        public void reply(JsonObject response) throws IOException {
            reply(200, response);
        }

        public void reply(int status, JsonObject response) throws IOException {
            reply(status, response.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public void reply(int status, byte[] bytes, String contentType) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
