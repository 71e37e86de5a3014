// Stands in for the call part of the app's server: FaceTalk random and direct calls, Vibe Meet
// (list, settings, requests with their daily count, history) and Voice Bloom. Two users asking for
// a random partner are put in one room: the first waits with an empty room, the second gets the
// first as partner and becomes the initiator; signalling ({roomId, cmd, data}) is relayed to the
// other member of the room over Realtime. Paid options spend the user's rubies. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CallApi {
    /** Rubies a gender filter costs on a random FaceTalk call. */
    public int genderFilterPrice = 1;
    /** Rubies one Voice Bloom extension costs. */
    public int voiceBloomExtendPrice = 2;
    /** Free Vibe Meet calls a user may make per day; past them each costs vibeMeetPrice rubies. */
    public int vibeMeetDailyLimit = 3;
    public int vibeMeetPrice = 1;
    /** Free Voice Bloom calls per day; past them each costs voiceBloomPrice rubies. */
    public int voiceBloomDailyFree = 1;
    public int voiceBloomPrice = 2;
    /** Minutes a Voice Bloom call lasts, and each extension adds. */
    public int voiceBloomMinutes = 5;

    /** One call between two users. */
    public static final class Room {
        public final String roomId = UUID.randomUUID().toString().replace("-", "");
        public final String kind;
        public final String offerId;
        public String answerId;
        public String offerPurchaseType;
        public String answerPurchaseType;
        public boolean closed;
        public long endTime;
        public int seconds;
        public boolean extended;
        /** A Vibe Meet call's entry in the called user's missed calls, until that user answers. */
        JsonObject missed;

        Room(String kind, String offerId) {
            this.kind = kind;
            this.offerId = offerId;
        }

        public String other(String userId) {
            return userId.equals(offerId) ? answerId : offerId;
        }
    }

    private final LocalServer server;
    public final Realtime realtime;
    public final Map<String, Room> rooms = new ConcurrentHashMap<>();
    /** kind ("facetalk", "voicebloom") -> the room of the user waiting for a partner */
    private final Map<String, Room> waiting = new ConcurrentHashMap<>();
    /** user id -> FaceTalk and Vibe Meet history, newest first */
    public final Map<String, List<JsonObject>> histories = new ConcurrentHashMap<>();
    /** user id -> Vibe Meet setting {isEnable, isSubscribe} */
    public final Map<String, JsonObject> vibeMeetSettings = new ConcurrentHashMap<>();
    /** user id -> "date:count" of the Vibe Meet requests made today */
    private final Map<String, String> vibeMeetRequests = new ConcurrentHashMap<>();
    /** user id -> unread Vibe Meet history entries */
    private final Map<String, Integer> vibeMeetUnread = new ConcurrentHashMap<>();

    CallApi(LocalServer server, Realtime realtime) {
        this.server = server;
        this.realtime = realtime;
        server.route("/facetalk/partner/random/v1", call -> random("facetalk", call, call.param("purchaseValue")));
        server.route("/facetalk/signaling/v2", this::signal);
        server.route("/facetalk/partner/info/v2", this::partnerInfo);
        server.route("/facetalk/partner/close/v2", this::close);
        server.route("/facetalk/history/v1", call -> history(call, "match"));
        server.route("/facetalk/partner/vibemeet/v2", this::vibeMeet);
        server.route("/facetalk/vibemeet/list/v1", this::vibeMeetList);
        server.route("/facetalk/vibemeet/setting/v1", this::vibeMeetSetting);
        server.route("/facetalk/vibemeet/history/v1", call -> history(call, "vibemeet"));
        server.route("/facetalk/vibemeet/history/count/v1", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("count", vibeMeetUnread.getOrDefault(call.userId(), 0));
            call.reply(response);
        });
        server.route("/facetalk/vibemeet/history/read/v1", call -> {
            vibeMeetUnread.remove(call.userId());
            call.reply(new JsonObject());
        });
        server.route("/voicebloom/info/v1", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("count", Math.max(0, voiceBloomDailyFree - callsToday(call.userId(), "voicebloom")));
            call.reply(response);
        });
        server.route("/voicebloom/partner/random/v1", call -> {
            String filter = call.param("genderFilter");
            random("voicebloom", call, "A".equals(filter) ? "" : filter);
        });
        server.route("/voicebloom/signaling/v1", this::signal);
        server.route("/voicebloom/partner/info/v1", this::partnerInfo);
        server.route("/voicebloom/partner/close/v1", this::close);
    }

    private JsonObject user(String userId) {
        JsonObject user = server.accounts.users.get(userId);
        if (user == null) {
            throw new LocalServer.ApiError(404, "UserNotFound", "No such user.");
        }
        return user;
    }

    /** A user as the app reads one: the lists it reads (photos, languages and their levels, tags) are there, empty if the user has none. */
    static JsonObject shown(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String field : new String[] {"photoUrls", "languageCodes", "languageLevels", "tags"}) {
            if (!copy.has(field)) {
                copy.add(field, new JsonArray());
            }
        }
        return copy;
    }

    /** The partner block the signalling info reads. */
    private JsonObject partner(String userId) {
        JsonObject user = shown(user(userId));
        JsonObject partner = new JsonObject();
        for (String field : new String[] {"_id", "name", "birthYear", "birthMonth", "birthDay", "gender",
                "nationalityCode", "languageCodes", "photoUrls"}) {
            if (user.has(field)) {
                partner.add(field, user.get(field));
            }
        }
        JsonArray languages = user.getAsJsonArray("languageCodes");
        partner.addProperty("languageCode", languages.size() > 0 ? languages.get(0).getAsString() : "");
        partner.addProperty("score", 0);
        partner.add("tags", new JsonArray());
        return partner;
    }

    private JsonObject info(Room room, String userId) {
        JsonObject response = new JsonObject();
        JsonObject block = new JsonObject();
        block.addProperty("roomId", room.roomId);
        block.addProperty("offerId", room.offerId);
        block.addProperty("offerPurchaseType", room.offerPurchaseType);
        block.addProperty("answerId", room.answerId);
        block.addProperty("answerPurchaseType", room.answerPurchaseType);
        if (room.endTime > 0) {
            block.addProperty("endTime", room.endTime);
            block.addProperty("seconds", room.seconds);
            block.addProperty("isExtended", room.extended);
        }
        response.add("room", block);
        String other = room.other(userId);
        if (other != null) {
            response.add("partner", partner(other));
        }
        return response;
    }

    void spendRubies(String userId, int price) {
        JsonObject user = user(userId);
        int rubies = user.has("ruby") ? user.get("ruby").getAsInt() : 0;
        if (rubies < price) {
            throw new LocalServer.ApiError(400, "NotEnoughRuby", "Not enough rubies.");
        }
        user.addProperty("ruby", rubies - price);
    }

    private static boolean isMale(JsonObject user) {
        JsonElement gender = user.get("gender");
        return gender != null && gender.isJsonPrimitive()
                && ("true".equals(gender.getAsString()) || "M".equalsIgnoreCase(gender.getAsString()));
    }

    /** Pairs the caller with the user already waiting (who passes its filter), or makes it wait. */
    private synchronized void random(String kind, LocalServer.Call call, String genderFilter) throws IOException {
        String userId = call.userId();
        Room open = waiting.get(kind);
        boolean fits = open != null && !open.offerId.equals(userId) && !open.closed
                && (genderFilter.isEmpty() || isMale(user(open.offerId)) == "M".equals(genderFilter));
        if (!genderFilter.isEmpty() && fits) {
            spendRubies(userId, genderFilterPrice);
        }
        Room room;
        if (fits) {
            waiting.remove(kind);
            room = open;
            room.answerId = userId;
            room.answerPurchaseType = genderFilter.isEmpty() ? null : "gender";
            if ("voicebloom".equals(kind)) {
                for (String member : new String[] {room.offerId, userId}) {
                    if (callsToday(member, "voicebloom") >= voiceBloomDailyFree) {
                        spendRubies(member, voiceBloomPrice);
                    }
                }
                room.seconds = voiceBloomMinutes * 60;
                room.endTime = System.currentTimeMillis() + room.seconds * 1000L;
            }
            record(room.offerId, kind.equals("facetalk") ? "match" : kind, userId);
            record(userId, kind.equals("facetalk") ? "match" : kind, room.offerId);
            JsonObject response = info(room, userId);
            call.reply(response);
            return;
        }
        room = new Room(kind, userId);
        room.offerPurchaseType = genderFilter.isEmpty() ? null : "gender";
        rooms.put(room.roomId, room);
        waiting.put(kind, room);
        // The waiting side gets an empty room: it learns the room id from the partner's offer.
        JsonObject response = new JsonObject();
        response.add("room", new JsonObject());
        call.reply(response);
    }

    private static String encode(JsonObject command) {
        return java.util.Base64.getEncoder().encodeToString(command.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static JsonObject relay(String roomId, String cmd, String data) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.addProperty("roomId", roomId);
        message.addProperty("data", data);
        return message;
    }

    private Room member(LocalServer.Call call, String userId) {
        Room room = rooms.get(call.param("roomId"));
        if (room == null || !(userId.equals(room.offerId) || userId.equals(room.answerId))) {
            throw new LocalServer.ApiError(404, "RoomNotFound", "No such room.");
        }
        return room;
    }

    /** Relays one signalling command to the other member of the room. */
    private void signal(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        Room room = member(call, userId);
        String cmd = call.param("cmd");
        if (room.closed && !"close".equals(cmd)) {
            throw new LocalServer.ApiError(400, "RoomClosed", "The call has ended.");
        }
        if (room.missed != null && userId.equals(room.answerId) && !"close".equals(cmd)) {
            // The called user answers: the call leaves the missed calls.
            histories.getOrDefault(userId, List.of()).remove(room.missed);
            vibeMeetUnread.computeIfPresent(userId, (id, count) -> count > 1 ? count - 1 : null);
            room.missed = null;
        }
        if ("voicebloom_extend".equals(cmd)) {
            spendRubies(userId, voiceBloomExtendPrice);
            room.endTime += voiceBloomMinutes * 60_000L;
            room.seconds += voiceBloomMinutes * 60;
            room.extended = true;
        }
        String other = room.other(userId);
        if (other != null) {
            realtime.publish(other, relay(room.roomId, cmd, call.param("data")));
        }
        call.reply(new JsonObject());
    }

    /** With a room id of a room the caller is in: that room; else the id names a user to call directly. */
    private void partnerInfo(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String id = call.param("roomId");
        Room room = rooms.get(id);
        if (room == null) {
            user(id);
            room = new Room("facetalk", userId);
            room.answerId = id;
            rooms.put(room.roomId, room);
        } else if (!userId.equals(room.offerId) && !userId.equals(room.answerId)) {
            throw new LocalServer.ApiError(404, "RoomNotFound", "No such room.");
        }
        call.reply(info(room, userId));
    }

    /** Ends the room for both members (a Vibe Meet ring not yet answered is taken back); without a room id, ends the caller's waiting room. */
    private synchronized void close(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        Room room = rooms.get(call.param("roomId"));
        if (room == null) {
            waiting.values().removeIf(open -> open.offerId.equals(userId));
        } else if (userId.equals(room.offerId) || userId.equals(room.answerId)) {
            room.closed = true;
            waiting.values().remove(room);
            if (room.missed != null) {
                // A ring never answered is over: it leaves the called user's queue, a missed call.
                realtime.takeBack(room.answerId, message -> "facetalk_notify".equals(message.get("cmd").getAsString())
                        && room.roomId.equals(message.get("roomId").getAsString()));
            }
        }
        call.reply(new JsonObject());
    }

    private JsonObject record(String userId, String type, String partnerId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", type);
        entry.addProperty("created", Instant.now().toString());
        entry.addProperty("entryUpdated", Instant.now().toString());
        entry.addProperty("partnerId", partnerId);
        entry.addProperty("isMatched", true);
        histories.computeIfAbsent(userId, id -> new ArrayList<>()).add(0, entry);
        return entry;
    }

    /** The calls of this type the user has had today. */
    private int callsToday(String userId, String type) {
        String today = LocalDate.now(java.time.ZoneOffset.UTC).toString();
        return (int) histories.getOrDefault(userId, List.of()).stream()
                .filter(entry -> type.equals(entry.get("type").getAsString()) && entry.get("created").getAsString().startsWith(today))
                .count();
    }

    /** Pages of 20 (or "limit"), newest first, starting after "lastCreated". */
    private void history(LocalServer.Call call, String type) throws IOException {
        String userId = call.userId();
        String lastCreated = call.param("lastCreated");
        int limit = call.param("limit").isEmpty() ? 20 : Integer.parseInt(call.param("limit"));
        JsonArray page = new JsonArray();
        boolean more = false;
        for (JsonObject entry : histories.getOrDefault(userId, List.of())) {
            if (!type.equals(entry.get("type").getAsString())
                    || (!lastCreated.isEmpty() && entry.get("created").getAsString().compareTo(lastCreated) >= 0)) {
                continue;
            }
            JsonObject user = server.accounts.users.get(entry.get("partnerId").getAsString());
            if (user == null) {
                continue;
            }
            if (page.size() == limit) {
                more = true;
                break;
            }
            JsonObject item = entry.deepCopy();
            item.add("user", shown(user));
            page.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("histories", page);
        response.addProperty("hasMore", more);
        call.reply(response);
    }

    private JsonObject setting(String userId) {
        return vibeMeetSettings.computeIfAbsent(userId, id -> {
            JsonObject setting = new JsonObject();
            setting.addProperty("isEnable", true);
            setting.addProperty("isSubscribe", false);
            return setting;
        });
    }

    /** GET reads, POST saves the caller's setting; both answer it with today's request count left. */
    private void vibeMeetSetting(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject setting = setting(userId);
        if ("POST".equals(call.method)) {
            setting.addProperty("isEnable", Boolean.parseBoolean(call.param("isEnable")));
            setting.addProperty("isSubscribe", Boolean.parseBoolean(call.param("isSubscribe")));
        }
        JsonObject response = setting.deepCopy();
        response.addProperty("itemVibemeetCount", Math.max(0, vibeMeetDailyLimit - requestsToday(userId)));
        response.addProperty("itemVibemeetValidUntil", "");
        call.reply(response);
    }

    private int requestsToday(String userId) {
        String entry = vibeMeetRequests.get(userId);
        String today = LocalDate.now(java.time.ZoneOffset.UTC).toString();
        return entry != null && entry.startsWith(today + ":") ? Integer.parseInt(entry.substring(today.length() + 1)) : 0;
    }

    /** The Find tab's counts: users waiting for a FaceTalk or Voice Bloom partner, users with Vibe Meet on. */
    void matchingCounts(JsonObject counts) {
        counts.addProperty("facetalk", waiting.containsKey("facetalk") ? 1 : 0);
        counts.addProperty("voicebloom", waiting.containsKey("voicebloom") ? 1 : 0);
        counts.addProperty("vibemeet", server.accounts.users.keySet().stream().filter(id -> setting(id).get("isEnable").getAsBoolean()).count());
    }

    /** The users who have Vibe Meet on, newest first ("vibemeet": [{user, updated}]). */
    private void vibeMeetList(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        if (!setting(userId).get("isEnable").getAsBoolean()) {
            throw new LocalServer.ApiError(400, "MustBeEnabled", "Turn Vibe Meet on to see its users.");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : server.accounts.users.entrySet()) {
            if (!entry.getKey().equals(userId) && setting(entry.getKey()).get("isEnable").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.add("user", shown(entry.getValue()));
                item.addProperty("updated", Instant.now().toString());
                list.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.add("vibemeet", list);
        call.reply(response);
    }

    /** A Vibe Meet call to targetId: counts against the daily limit and rings the target. */
    private synchronized void vibeMeet(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String targetId = call.param("targetId");
        user(targetId);
        if (!setting(targetId).get("isEnable").getAsBoolean()) {
            throw new LocalServer.ApiError(400, "VibeMeetDisabled", "This user does not take Vibe Meet calls.");
        }
        int used = requestsToday(userId);
        if (used >= vibeMeetDailyLimit) {
            spendRubies(userId, vibeMeetPrice);
        }
        vibeMeetRequests.put(userId, LocalDate.now(java.time.ZoneOffset.UTC) + ":" + (used + 1));
        Room room = new Room("vibemeet", userId);
        room.answerId = targetId;
        rooms.put(room.roomId, room);
        // Vibe Meet's history is the called user's missed calls: the ring is one until answered.
        room.missed = record(targetId, "vibemeet", userId);
        vibeMeetUnread.merge(targetId, 1, Integer::sum);
        JsonObject notify = new JsonObject();
        notify.addProperty("cmd", "facetalk_notify");
        notify.addProperty("roomId", room.roomId);
        notify.addProperty("partner", userId);
        notify.addProperty("name", user(userId).has("name") ? user(userId).get("name").getAsString() : "");
        JsonObject message = relay(room.roomId, "facetalk_notify", encode(notify));
        message.addProperty("partner", userId);
        realtime.publish(targetId, message);
        call.reply(info(room, userId));
    }
}
