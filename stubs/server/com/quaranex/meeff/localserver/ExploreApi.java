// Stands in for the explore part of the app's server: the swipe cards (other users not yet
// answered, by the saved filter), answers (like, pass, special like; a like both ways makes a match
// and a chat room), the daily like quota, likes received (the lounge), hot pick, the nations the
// user is popular in, profile visits and the sent-answers history. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ExploreApi {
    /** Likes a user may send per day. */
    public static int dailyLikeQuota = 20;
    static final int CARDS = 10;
    static final int PAGE = 20;

    private final LocalServer server;
    /** user id -> (target id -> answer {user, isOkay, isSpecialLike, specialLikeMessage, created}), in order */
    public final Map<String, LinkedHashMap<String, JsonObject>> answers = new ConcurrentHashMap<>();
    /** user id -> the waiting rooms of the likes it received, by liker id */
    public final Map<String, LinkedHashMap<String, JsonObject>> lounge = new ConcurrentHashMap<>();
    /** user id -> its visitors' records, newest last */
    public final Map<String, List<JsonObject>> visits = new ConcurrentHashMap<>();
    /** user id -> "date:count" of its likes today */
    private final Map<String, String> likesToday = new ConcurrentHashMap<>();

    ExploreApi(LocalServer server) {
        this.server = server;
        server.route("/explore/v1/swipe", this::swipe);
        server.route("/user/undoableAnswer/v5", this::answer);
        server.route("/user/updateFilter/v1", this::updateFilter);
        server.route("/user/explore/hotPick", this::hotPick);
        server.route("/user/popular/nation/v2", this::popularNations);
        server.route("/user/profile/visit/v1", this::visit);
        server.route("/user/profile/visit/list/v1", this::visitList);
        server.route("/lounge/list/v1", this::loungeList);
        server.route("/lounge/remove/v1", this::loungeRemove);
        server.route("/chatroom/open/v2", this::openFromLounge);
        server.route("/user/answers/v1", this::answerHistory);
    }

    private JsonObject user(String id) {
        JsonObject user = server.accounts.users.get(id);
        if (user == null) {
            throw new LocalServer.ApiError(404, "UserNotFound", "No such user.");
        }
        return user;
    }

    /** Other users, not blocked, and (for swipes) not yet answered and passing the saved filter. */
    private JsonArray candidates(String userId, boolean swipe, int limit) {
        JsonObject me = user(userId);
        Map<String, JsonObject> answered = answers.getOrDefault(userId, new LinkedHashMap<>());
        JsonArray blocked = server.accounts.blockedUsers.getOrDefault(userId, new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonObject other : server.accounts.users.values()) {
            String id = other.get("_id").getAsString();
            if (list.size() < limit && !id.equals(userId) && !blocked.contains(other.get("_id"))
                    && (!swipe || !answered.containsKey(id) && passes(me, other))) {
                list.add(other);
            }
        }
        return list;
    }

    /** The filter fields that /user/updateFilter/v1 stores on the user: gender mask, birth years, nationalities. */
    static boolean passes(JsonObject me, JsonObject other) {
        int genderType = me.has("filterGenderType") ? me.get("filterGenderType").getAsInt() : 0;
        boolean male = other.has("gender") && "true".equals(other.get("gender").getAsString());
        if (genderType != 0 && (genderType & (male ? 2 : 1)) == 0) {
            return false;
        }
        // A user without a birth year is not filtered by age.
        int birthYear = other.has("birthYear") ? other.get("birthYear").getAsInt() : 0;
        if (birthYear > 0 && me.has("filterBirthYearFrom") && me.get("filterBirthYearFrom").getAsInt() > 0
                && (birthYear < me.get("filterBirthYearFrom").getAsInt() || birthYear > me.get("filterBirthYearTo").getAsInt())) {
            return false;
        }
        String nation = other.has("nationalityCode") ? other.get("nationalityCode").getAsString() : "";
        String codes = me.has("filterNationalityCodes") ? me.get("filterNationalityCodes").getAsString() : "";
        if (!codes.isEmpty() && !Arrays.asList(codes.split(",")).contains(nation)) {
            return false;
        }
        String denied = me.has("filterDeniedNationality") ? me.get("filterDeniedNationality").getAsString() : "";
        return denied.isEmpty() || !Arrays.asList(denied.split(",")).contains(nation);
    }

    /** Users the client has answered but not yet sent (lastSwipedUserIDs) are left out too. */
    private void swipe(LocalServer.Call call) throws IOException {
        JsonArray pending = call.json().has("lastSwipedUserIDs") ? call.json().getAsJsonArray("lastSwipedUserIDs") : new JsonArray();
        JsonArray users = candidates(call.userId(), true, CARDS + pending.size());
        for (int i = users.size() - 1; i >= 0; i--) {
            if (pending.contains(users.get(i).getAsJsonObject().get("_id"))) {
                users.remove(i);
            }
        }
        while (users.size() > CARDS) {
            users.remove(users.size() - 1);
        }
        JsonObject data = new JsonObject();
        data.add("users", users);
        JsonObject response = new JsonObject();
        response.add("data", data);
        call.reply(response);
    }

    /** A like or pass; likes count against the daily quota; a like both ways opens a chat room. */
    private void answer(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String targetId = call.param("userId");
        JsonObject target = user(targetId);
        boolean okay = "true".equals(call.param("isOkay"));
        boolean special = "true".equals(call.param("isSpecialLike"));
        if (okay) {
            String today = LocalDate.now(ZoneOffset.UTC).toString();
            String[] count = likesToday.getOrDefault(userId, today + ":0").split(":");
            int used = count[0].equals(today) ? Integer.parseInt(count[1]) : 0;
            if (used >= dailyLikeQuota) {
                throw new LocalServer.ApiError(400, "RequestExceeded", "You have used up today's likes.");
            }
            likesToday.put(userId, today + ":" + (used + 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("user", target);
        answer.addProperty("isOkay", okay);
        answer.addProperty("isSpecialLike", special);
        answer.addProperty("specialLikeMessage", call.param("specialLikeMessage"));
        answer.addProperty("created", Instant.now().toString());
        answers.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(targetId, answer);
        JsonObject response = new JsonObject();
        response.add("user", user(userId));
        if (okay) {
            JsonObject back = answers.getOrDefault(targetId, new LinkedHashMap<>()).get(userId);
            if (back != null && back.get("isOkay").getAsBoolean()) {
                LinkedHashMap<String, JsonObject> mine = lounge.get(userId);
                if (mine != null) {
                    mine.remove(targetId);
                }
                JsonObject room = server.chats.openRoom(targetId, userId, special || back.get("isSpecialLike").getAsBoolean());
                server.chats.announceRoom(room);
                response.add("chatRoom", server.chats.view(room, userId));
            } else {
                JsonObject waitingRoom = new JsonObject();
                waitingRoom.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
                waitingRoom.add("user", user(userId));
                waitingRoom.addProperty("isSpecialLike", special);
                waitingRoom.addProperty("specialLikeMessage", call.param("specialLikeMessage"));
                waitingRoom.addProperty("validUntil", Instant.now().plusSeconds(7 * 24 * 3600).toString());
                lounge.computeIfAbsent(targetId, id -> new LinkedHashMap<>()).put(userId, waitingRoom);
                JsonObject data = new JsonObject();
                data.add("waitingRoom", waitingRoom);
                server.chats.publish(targetId, "oneWaitingRoomAdded", data);
                response.add("waitingRoom", waitingRoom);
            }
        }
        call.reply(response);
    }

    private static final String[] FILTER_FIELDS = {"filterGenderType", "filterBirthYearFrom", "filterBirthYearTo",
            "filterDistance", "filterLanguageCodes", "filterNationalityBlock", "filterNationalityCodes",
            "filterDeniedNationality", "filterPurposes", "filterMinProfileImageCount", "filterFaceVerifiedOnly",
            "filterRecentlyActiveOnly"};

    /** Stores the sent filter fields on the user; reset clears them all. */
    private void updateFilter(LocalServer.Call call) throws IOException {
        JsonObject me = user(call.userId());
        boolean reset = "true".equals(call.param("reset"));
        for (String field : FILTER_FIELDS) {
            if (reset) {
                me.remove(field);
            } else if (call.json().has(field)) {
                me.add(field, call.json().get(field));
            } else if (field.equals("filterNationalityCodes") || field.equals("filterDeniedNationality") || field.equals("filterPurposes")) {
                me.remove(field);
            }
        }
        JsonObject response = new JsonObject();
        response.add("user", me);
        call.reply(response);
    }

    /** Today's picks: other users not yet answered, without those on the caller's cards (unexplorableUserIds). */
    private void hotPick(LocalServer.Call call) throws IOException {
        JsonArray shown = call.json().has("unexplorableUserIds") ? call.json().getAsJsonArray("unexplorableUserIds") : new JsonArray();
        JsonArray users = candidates(call.userId(), true, CARDS + shown.size());
        for (int i = users.size() - 1; i >= 0; i--) {
            if (shown.contains(users.get(i).getAsJsonObject().get("_id"))) {
                users.remove(i);
            }
        }
        JsonObject response = new JsonObject();
        response.add("hotPickUsers", users);
        call.reply(response);
    }

    /** The nationalities of the users who liked the caller, the most likes first. */
    private void popularNations(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, JsonObject>> entry : answers.entrySet()) {
            JsonObject answer = entry.getValue().get(userId);
            JsonObject liker = server.accounts.users.get(entry.getKey());
            if (answer != null && answer.get("isOkay").getAsBoolean() && liker != null
                    && liker.has("nationalityCode") && !liker.get("nationalityCode").getAsString().isEmpty()) {
                counts.merge(liker.get("nationalityCode").getAsString(), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray positive = new JsonArray();
        for (Map.Entry<String, Integer> entry : sorted) {
            positive.add(entry.getKey());
        }
        JsonObject data = new JsonObject();
        data.add("positive", positive);
        JsonObject response = new JsonObject();
        response.add("data", data);
        call.reply(response);
    }

    /** Records that the caller looked at targetId's profile. */
    private void visit(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String targetId = call.param("targetId");
        JsonObject target = user(targetId);
        if (!targetId.equals(userId)) {
            JsonObject record = new JsonObject();
            record.addProperty("id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            record.add("visitor", user(userId));
            record.addProperty("recent_at", Instant.now().toString());
            record.addProperty("expired_at", Instant.now().plusSeconds(7 * 24 * 3600).toString());
            List<JsonObject> list = visits.computeIfAbsent(targetId, id -> new ArrayList<>());
            list.removeIf(old -> old.getAsJsonObject("visitor").get("_id").getAsString().equals(userId));
            list.add(record);
        }
        JsonObject response = new JsonObject();
        response.add("user", target);
        call.reply(response);
    }

    /** Newest first; without a valid history item only the newest visit is visible, the rest blurred. */
    private void visitList(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject me = user(userId);
        boolean hasItem = me.has("itemHistoryValidUntil")
                && me.get("itemHistoryValidUntil").getAsString().compareTo(Instant.now().toString()) > 0;
        List<JsonObject> list = new ArrayList<>(visits.getOrDefault(userId, new ArrayList<>()));
        java.util.Collections.reverse(list);
        int pageSize = call.param("pageSize").isEmpty() ? PAGE : Integer.parseInt(call.param("pageSize"));
        String lastId = call.param("lastId");
        JsonArray rows = new JsonArray();
        boolean after = lastId.isEmpty();
        int visible = 0;
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).deepCopy();
            boolean isVisible = hasItem || i == 0;
            visible += isVisible ? 1 : 0;
            row.addProperty("is_visiable", String.valueOf(isVisible));
            if (!isVisible) {
                JsonObject blurred = new JsonObject();
                blurred.add("_id", row.getAsJsonObject("visitor").get("_id"));
                blurred.add("photoUrls", row.getAsJsonObject("visitor").get("photoUrls"));
                row.add("visitor", blurred);
            }
            // isVisiable: the tab's rows only ("true" the visible ones, "false" the blurred ones).
            if (after && rows.size() < pageSize && (call.param("isVisiable").isEmpty() || call.param("isVisiable").equals(String.valueOf(isVisible)))) {
                rows.add(row);
            }
            after = after || row.get("id").getAsString().equals(lastId);
        }
        JsonObject response = new JsonObject();
        response.add("rows", rows);
        response.addProperty("totalRowCount", list.size());
        response.addProperty("visibleRowCount", visible);
        response.addProperty("invisibleRowCount", list.size() - visible);
        response.addProperty("itemCount", hasItem ? 1 : 0);
        response.addProperty("promotionCount", 0);
        call.reply(response);
    }

    /**
     * type: "specialLike" (special likes), "single" (likes the caller has not answered with a like)
     * or "both" (likes the caller liked back); next: the index to go on from. Pages of PAGE rooms,
     * oldest first; next is null on the last page.
     */
    private void loungeList(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String type = call.param("type");
        LinkedHashMap<String, JsonObject> likedBack = answers.getOrDefault(userId, new LinkedHashMap<>());
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : lounge.getOrDefault(userId, new LinkedHashMap<>()).entrySet()) {
            JsonObject back = likedBack.get(entry.getKey());
            boolean both = back != null && back.get("isOkay").getAsBoolean();
            boolean special = entry.getValue().get("isSpecialLike").getAsBoolean();
            if ("specialLike".equals(type) ? special : "both".equals(type) ? both : !special && !both) {
                list.add(entry.getValue());
            }
        }
        int from = call.param("next").isEmpty() ? 0 : Integer.parseInt(call.param("next"));
        JsonArray rooms = new JsonArray();
        for (int i = from; i < list.size() && rooms.size() < PAGE; i++) {
            rooms.add(list.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("rooms", rooms);
        if (from + rooms.size() < list.size()) {
            response.addProperty("next", String.valueOf(from + rooms.size()));
        } else {
            response.add("next", com.google.gson.JsonNull.INSTANCE);
        }
        response.addProperty("totalCount", list.size());
        call.reply(response);
    }

    /** userId: the comma-joined likers to take out of the caller's lounge. */
    private void loungeRemove(LocalServer.Call call) throws IOException {
        LinkedHashMap<String, JsonObject> mine = lounge.getOrDefault(call.userId(), new LinkedHashMap<>());
        for (String id : call.param("userId").split(",")) {
            mine.remove(id);
        }
        call.reply(new JsonObject());
    }

    /** Accepting a like from the lounge: the waiting room becomes a chat room; an open room is ChatRoomExist. */
    private void openFromLounge(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        LinkedHashMap<String, JsonObject> mine = lounge.getOrDefault(userId, new LinkedHashMap<>());
        String likerId = null;
        for (Map.Entry<String, JsonObject> entry : mine.entrySet()) {
            if (entry.getValue().get("_id").getAsString().equals(call.param("waitingRoomId"))) {
                likerId = entry.getKey();
            }
        }
        if (likerId == null) {
            // After a like both ways the room is already open: the match screen (which passes the
            // user id) gets that room, so its first message goes into it.
            for (JsonObject room : server.chats.rooms.values()) {
                if (room.getAsJsonArray("leftUsers").size() == 0
                        && (room.get("initUser").getAsString().equals(userId) && room.get("otherUser").getAsString().equals(call.param("waitingRoomId"))
                        || room.get("otherUser").getAsString().equals(userId) && room.get("initUser").getAsString().equals(call.param("waitingRoomId")))) {
                    JsonObject response = new JsonObject();
                    response.add("chatRoom", server.chats.view(room, userId));
                    call.reply(response);
                    return;
                }
            }
            throw new LocalServer.ApiError(404, "WaitingRoomNotFound", "This like has expired.");
        }
        JsonObject waitingRoom = mine.remove(likerId);
        JsonObject room = server.chats.openRoom(likerId, userId, waitingRoom.get("isSpecialLike").getAsBoolean());
        server.chats.announceRoom(room);
        JsonObject response = new JsonObject();
        response.add("chatRoom", server.chats.view(room, userId));
        call.reply(response);
    }

    /** The caller's sent answers, newest first, older than lastCreated when given. */
    private void answerHistory(LocalServer.Call call) throws IOException {
        List<JsonObject> list = new ArrayList<>(answers.getOrDefault(call.userId(), new LinkedHashMap<>()).values());
        list.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        String lastCreated = call.param("lastCreated");
        JsonArray page = new JsonArray();
        for (JsonObject answer : list) {
            if (page.size() < PAGE && (lastCreated.isEmpty() || answer.get("created").getAsString().compareTo(lastCreated) < 0)) {
                page.add(answer);
            }
        }
        JsonObject answerInfo = new JsonObject();
        answerInfo.add("answers", page);
        answerInfo.addProperty("hasMore", page.size() == PAGE);
        JsonObject response = new JsonObject();
        response.add("answerInfo", answerInfo);
        call.reply(response);
    }
}
