// Stands in for the offerwall's own server (the SDK co.vellezo.offerwall talks to it): a small
// in-memory replacement on a loopback port, answering what the SDK's repositories ask for.
package localserver.offerwall;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class OfferwallServer {
    /** An ad of the offerwall. adStatus: 0 open, 1 time cap reached, 2 closed to participation. */
    public static final class Ad {
        public final int id;
        public final String title;
        public final int reward;
        public int adStatus = 0;
        /** Who sees the ad: 0 everyone, -1 testers only. */
        public int showStatus = 0;
        /** Targeting: an age range, a gender ("man", "woman", "other") the ad is not shown to. */
        public Integer targetAgeFrom;
        public Integer targetAgeTo;
        public String detargetGender;
        public String videoUrl;
        public String videoOrientation;
        public int callToActionEnableWaitTime;
        /** Seconds after which the app reports a participation complete itself (delayed CPC). */
        public Integer completeDelayTime;
        /** Set to refuse participation with this error code and message. */
        public Integer failCode;
        public String failMessage;

        public Ad(int id, String title, int reward) {
            this.id = id;
            this.title = title;
            this.reward = reward;
        }
    }

    /** A popup of the list: an ad's (displayType 2) or an image (1), for a campaign or none. */
    public static final class Popup {
        public final int id;
        public final Integer campaignId;
        public final int displayType;
        public final String landingUrl;
        public String buttonText;
        public String image = "";
        public float priority;
        /** Who sees the popup: 0 everyone, -1 testers only. */
        public int showStatus = 0;

        public Popup(int id, Integer campaignId, int displayType, String landingUrl) {
            this.id = id;
            this.campaignId = campaignId;
            this.displayType = displayType;
            this.landingUrl = landingUrl;
        }
    }

    private static final SimpleDateFormat DATE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final Map<Integer, Ad> ads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Popup> popups = new CopyOnWriteArrayList<>();
    /** The web list page's address the settings give (web list mode), or null for the native list. */
    public volatile String webListUrl;
    /** uid -> ids of the ads the user completed. */
    private final Map<String, Set<Integer>> completed = new ConcurrentHashMap<>();
    /** clickKey -> "uid:adId" of each participation not yet completed. */
    private final Map<String, String> clicks = new ConcurrentHashMap<>();
    /** Every request as "METHOD path?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The event log batches the SDK uploaded, as sent. */
    public final List<String> events = new CopyOnWriteArrayList<>();
    private int nextClick = 1;
    /** Told of each reward a user earns (uid, amount), e.g. to credit it on the app's own server. */
    public volatile BiConsumer<String, Integer> onReward;

    public OfferwallServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public Ad addAd(int id, String title, int reward) {
        Ad ad = new Ad(id, title, reward);
        ads.put(id, ad);
        return ad;
    }

    public Popup addPopup(int id, Integer campaignId, int displayType, String landingUrl) {
        Popup popup = new Popup(id, campaignId, displayType, landingUrl);
        popups.add(popup);
        return popup;
    }

    /** Forgets every ad, popup, participation and request, and the web list mode. */
    public synchronized void reset() {
        ads.clear();
        popups.clear();
        webListUrl = null;
        completed.clear();
        clicks.clear();
        requests.clear();
        events.clear();
        onReward = null;
    }

    public OfferwallServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Ends a participation as the advertiser's postback would: the user earns the ad's reward. */
    public synchronized int complete(String clickKey) {
        String entry = clicks.remove(clickKey);
        if (entry == null) return 0;
        String uid = entry.substring(0, entry.lastIndexOf(':'));
        int adId = Integer.parseInt(entry.substring(entry.lastIndexOf(':') + 1));
        completed.computeIfAbsent(uid, k -> Collections.synchronizedSet(new HashSet<>())).add(adId);
        int reward = ads.get(adId).reward;
        BiConsumer<String, Integer> listener = onReward;
        if (listener != null) listener.accept(uid, reward);
        return reward;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            requests.add(ex.getRequestMethod() + " " + path + (query.isEmpty() ? "" : "?" + ex.getRequestURI().getRawQuery()));
            String uid = query.getOrDefault("uid", "");
            String[] parts = path.replaceAll("^/+|/+$", "").split("/");
            if (query.get("app_id") == null && !path.startsWith("/landing/")) {
                error(ex, 401, 10, "app_id is missing");
            } else if (parts.length == 1 && parts[0].equals("ads")) {
                ex.getResponseHeaders().add("X-Expired-At", DATE.format(new Date(System.currentTimeMillis() + 300_000L)));
                ex.getResponseHeaders().add("X-Tooltip-Expired-At", DATE.format(new Date(System.currentTimeMillis() + 300_000L)));
                send(ex, 200, adsJson(uid));
            } else if (parts.length == 2 && parts[0].equals("ads") && ads.containsKey(Integer.parseInt(parts[1]))) {
                send(ex, 200, detailJson(ads.get(Integer.parseInt(parts[1])), uid));
            } else if (parts.length == 3 && parts[0].equals("ads") && parts[2].equals("participate")) {
                participate(ex, Integer.parseInt(parts[1]), uid);
            } else if (parts.length == 3 && parts[0].equals("ads") && parts[2].equals("child")) {
                JsonObject child = new JsonObject();
                child.addProperty("adId", Integer.parseInt(parts[1]));
                send(ex, 200, gson.toJson(child));
            } else if (parts.length == 1 && parts[0].equals("configs")) {
                Map<String, Object> webView = new LinkedHashMap<>();
                webView.put("enabled", webListUrl != null);
                webView.put("url", webListUrl);
                Map<String, Object> configs = new LinkedHashMap<>();
                configs.put("configs", Collections.singletonMap("webView", webView));
                configs.put("lastUpdatedAt", DATE.format(new Date(0)));
                send(ex, 200, gson.toJson(configs));
            } else if (parts.length == 1 && parts[0].equals("banners")) {
                send(ex, 200, "{\"banners\":[]}");
            } else if (parts.length == 1 && parts[0].equals("popups")) {
                send(ex, 200, popupsJson());
            } else if (parts.length == 1 && parts[0].equals("postback")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String clickKey = gson.fromJson(body, JsonObject.class).get("clickKey").getAsString();
                if (complete(clickKey) > 0) send(ex, 200, "{}");
                else error(ex, 400, 30, "unknown click key");
            } else if (parts.length == 1 && parts[0].equals("events")) {
                events.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "{}");
            } else if (parts.length == 1 && parts[0].equals("agreement")) {
                send(ex, 200, "{}");
            } else if (parts.length == 1 && parts[0].equals("support")) {
                sendHtml(ex, "<html><body><h1>Help</h1><p>Ask about a missing reward here.</p></body></html>");
            } else if (parts.length == 2 && parts[0].equals("landing")) {
                sendHtml(ex, "<html><body><p>Landing page of ad " + parts[1] + "</p></body></html>");
            } else if (parts.length == 1 && parts[0].equals("tags")) {
                Map<String, Object> tags = new LinkedHashMap<>();
                tags.put("tags", new ArrayList<>());
                tags.put("lastUpdatedAt", DATE.format(new Date(0)));
                send(ex, 200, gson.toJson(tags));
            } else {
                error(ex, 404, 404, "not found: " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 500, 500, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private synchronized void participate(HttpExchange ex, int adId, String uid) throws IOException {
        drain(ex.getRequestBody());
        Ad ad = ads.get(adId);
        if (ad == null) {
            error(ex, 404, 20, "no such ad");
        } else if (uid.isEmpty()) {
            error(ex, 400, 21, "login required");
        } else if (ad.failCode != null) {
            error(ex, 400, ad.failCode, ad.failMessage);
        } else if (ad.adStatus != 0 || isCompleted(uid, adId)) {
            error(ex, 400, 22, "participation closed");
        } else {
            String clickKey = "click-" + (nextClick++);
            clicks.put(clickKey, uid + ":" + adId);
            JsonObject body = new JsonObject();
            body.addProperty("clickKey", clickKey);
            body.addProperty("landingUrl", url() + "landing/" + adId + "?click_key=" + clickKey);
            if (ad.completeDelayTime == null) body.add("completeDelayTime", null);
            else body.addProperty("completeDelayTime", ad.completeDelayTime);
            send(ex, 200, gson.toJson(body));
        }
    }

    private boolean isCompleted(String uid, int adId) {
        Set<Integer> done = completed.get(uid);
        return done != null && done.contains(adId);
    }

    private String adsJson(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (ads) {
            for (Ad ad : ads.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", ad.id);
                m.put("campaignId", ad.id);
                m.put("rewardTypeId", 1);
                m.put("tabId", 1);
                m.put("tagIds", new ArrayList<>());
                m.put("title", ad.title);
                m.put("subtitle", "{REWARD_STR_MARK}");
                m.put("reward", ad.reward);
                m.put("viewUrl", "vellezo://offerwall/ads/" + ad.id);
                m.put("priority", (float) (1000 - ad.id));
                m.put("showStatus", isCompleted(uid, ad.id) ? 1 : ad.showStatus);
                Map<String, Object> filters = new LinkedHashMap<>();
                if (ad.targetAgeFrom != null) {
                    Map<String, Object> age = new LinkedHashMap<>();
                    age.put("from", ad.targetAgeFrom);
                    age.put("to", ad.targetAgeTo);
                    filters.put("targetAges", Collections.singletonList(age));
                }
                if (ad.detargetGender != null) filters.put("detargetGenders", Collections.singletonList(ad.detargetGender));
                if (!filters.isEmpty()) m.put("filters", filters);
                m.put("startAt", DATE.format(new Date(0)));
                m.put("thumbImage", "");
                m.put("thumbOriginImage", "");
                m.put("rewardText", "{REWARD_STR_MARK}");
                m.put("adStatus", ad.adStatus);
                m.put("completed", isCompleted(uid, ad.id) ? 1 : 0);
                m.put("callToAction", "Get {REWARD_STR_MARK}");
                m.put("callToActionEnabled", true);
                if (ad.videoUrl != null) m.put("adDetailVideo", video(ad));
                list.add(m);
            }
        }
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("id", 1);
        tab.put("name", "All");
        tab.put("slug", "all");
        tab.put("tags", new ArrayList<>());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ads", list);
        body.put("rewardTypes", Collections.singletonList(rewardType()));
        body.put("tabs", Collections.singletonList(tab));
        return gson.toJson(body);
    }

    private String popupsJson() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Popup popup : popups) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", popup.id);
            m.put("buttonText", popup.buttonText);
            m.put("campaignId", popup.campaignId);
            m.put("landingUrl", popup.landingUrl);
            m.put("popupDisplayTypeId", popup.displayType);
            m.put("popupImageAlt", "");
            m.put("popupImage", popup.image);
            m.put("priority", popup.priority);
            m.put("showStatus", popup.showStatus);
            list.add(m);
        }
        return gson.toJson(Collections.singletonMap("popups", list));
    }

    private String detailJson(Ad ad, String uid) {
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("titleBar", ad.title);
        items.put("title", ad.title);
        items.put("subtitle", "{REWARD_STR_MARK}");
        items.put("image", "");
        items.put("callToAction", "Get {REWARD_STR_MARK}");
        items.put("callToActionEnabled", true);
        items.put("eventNotice", "Complete the mission to earn the reward.");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", ad.id);
        m.put("campaignId", ad.id);
        m.put("reward", ad.reward);
        m.put("viewItems", items);
        m.put("completed", isCompleted(uid, ad.id) ? 1 : 0);
        m.put("landingType", 0);
        m.put("adStatus", ad.adStatus);
        m.put("rewardTypes", Collections.singletonList(rewardType()));
        if (ad.videoUrl != null) m.put("adDetailVideo", video(ad));
        return gson.toJson(m);
    }

    private Map<String, Object> video(Ad ad) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("url", ad.videoUrl);
        v.put("aspectRatio", "16:9");
        v.put("orientation", ad.videoOrientation == null ? "landscape" : ad.videoOrientation);
        v.put("callToActionEnableWaitTime", ad.callToActionEnableWaitTime);
        return v;
    }

    private static Map<String, Object> rewardType() {
        Map<String, Object> r = new HashMap<>();
        r.put("id", 1);
        r.put("name", "Ruby");
        r.put("unit", "");
        return r;
    }

    private void error(HttpExchange ex, int status, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        send(ex, status, gson.toJson(body));
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4096];
        while (in.read(buffer) >= 0) {
            // the SDK's request body is read and not needed
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
