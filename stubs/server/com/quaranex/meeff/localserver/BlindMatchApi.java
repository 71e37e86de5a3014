// Stands in for the Blind Match part of the app's server: chat login tokens for TalkPlus, entering
// (users are put together in one TalkPlus channel of channelSize members, each with its gender
// "M"/"F" as member data), the round info, leaving and the result. A member's choice is the last
// "hidden" message it sent in the channel whose data holds "choice" (the chosen user id); two
// members who chose each other are matched and get a chat room. Each result asked for is kept in
// the member's log (newest first). Translation is a plain stand-in that answers the text as given.
// In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BlindMatchApi {
    /** Members a channel starts with. */
    public int channelSize = 2;
    /** Milliseconds each round lasts (the time table has one entry per phase). */
    public long roundMillis = 5 * 60_000L;
    public int roundCount = 3;

    private final LocalServer server;
    private final TalkPlusApi talkPlus;
    /** channel id -> start time; the channel being filled is openChannel */
    private final Map<String, Long> started = new ConcurrentHashMap<>();
    /** user id -> its current channel */
    public final Map<String, String> channelOf = new ConcurrentHashMap<>();
    private String openChannel;
    /** user id -> channel id -> the last result the user asked for in that channel */
    private final Map<String, Map<String, JsonObject>> logs = new ConcurrentHashMap<>();

    BlindMatchApi(LocalServer server, TalkPlusApi talkPlus) {
        this.server = server;
        this.talkPlus = talkPlus;
        server.route("/blindmatch/login/v2", this::login);
        server.route("/blindmatch/enter/v3", this::enter);
        server.route("/blindmatch/info/v3", call -> {
            String userId = call.userId();
            call.reply(info(userId, call.param("channelId").isEmpty() ? channelOf.get(userId) : call.param("channelId")));
        });
        server.route("/blindmatch/leave/v3", this::leave);
        server.route("/blindmatch/result/v3", this::result);
        server.route("/blindmatch/log/v1", this::log);
        server.route("/blindmatch/translate/v1", call -> {
            call.userId();
            JsonObject response = new JsonObject();
            response.addProperty("translatedText", call.param("message"));
            response.addProperty("langTo", call.param("langTo"));
            call.reply(response);
        });
    }

    /** How many users wait in the channel being filled (the Find tab's count). */
    int searching() {
        String open = openChannel;
        return open == null ? 0 : (int) channelOf.values().stream().filter(open::equals).count();
    }

    private JsonObject user(String userId) {
        JsonObject user = server.accounts.users.get(userId);
        if (user == null) {
            throw new LocalServer.ApiError(404, "UserNotFound", "No such user.");
        }
        return user;
    }

    private static String string(JsonObject user, String field) {
        JsonElement value = user.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonArray()
                ? (value.getAsJsonArray().size() > 0 ? value.getAsJsonArray().get(0).getAsString() : "") : value.getAsString();
    }

    private void login(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject user = user(userId);
        JsonObject response = new JsonObject();
        response.addProperty("userId", userId);
        response.addProperty("loginToken", talkPlus.issueLoginToken(userId));
        response.addProperty("username", string(user, "name"));
        response.addProperty("profileImageUrl", string(user, "photoUrls"));
        response.add("user", user);
        call.reply(response);
    }

    private synchronized void enter(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject user = user(userId);
        String channelId = channelOf.get(userId);
        if (channelId == null) {
            if (openChannel == null) {
                openChannel = UUID.randomUUID().toString().replace("-", "");
            }
            channelId = openChannel;
            // The member's data carries its gender as "M"/"F" (the app's user holds it as a boolean).
            JsonObject data = new JsonObject();
            String gender = string(user, "gender");
            data.addProperty("gender", "true".equals(gender) || "M".equalsIgnoreCase(gender) ? "M" : "F");
            TalkPlusApi.Channel channel = talkPlus.join(channelId, userId, string(user, "name"), string(user, "photoUrls"), data);
            channelOf.put(userId, channelId);
            if (channel.members.size() >= channelSize) {
                openChannel = null;
                started.put(channelId, System.currentTimeMillis());
            }
        }
        call.reply(info(userId, channelId));
    }

    private JsonObject info(String userId, String channelId) {
        JsonObject response = new JsonObject();
        if (channelId == null) {
            return response;
        }
        TalkPlusApi.Channel channel = talkPlus.open(channelId);
        response.addProperty("channelId", channelId);
        JsonArray members = new JsonArray();
        channel.members.keySet().forEach(members::add);
        response.add("members", members);
        Long start = started.get(channelId);
        response.addProperty("started", start != null);
        // The time table: one time (ms, as text) per phase, the start first.
        JsonArray timeTable = new JsonArray();
        for (int phase = 0; start != null && phase <= roundCount; phase++) {
            timeTable.add(String.valueOf(start + phase * roundMillis));
        }
        response.add("timetable", timeTable);
        return response;
    }

    /** The member leaves its channel; a channel left with fewer than two members ends. */
    private synchronized void leave(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        String channelId = call.param("channelId");
        if (channelId.equals(channelOf.get(userId))) {
            channelOf.remove(userId);
            talkPlus.leave(channelId, userId);
            TalkPlusApi.Channel channel = talkPlus.open(channelId);
            if (channelId.equals(openChannel) && channel.members.isEmpty()) {
                openChannel = null;
            }
            if (channel.members.size() < 2) {
                started.remove(channelId);
            }
        }
        call.reply(new JsonObject());
    }

    /** {result: {userId: chosenUserId}} and, for a mutual choice of the caller, its chat room. */
    private synchronized void result(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        TalkPlusApi.Channel channel = talkPlus.channels.get(call.param("channelId"));
        if (channel == null) {
            throw new LocalServer.ApiError(404, "ChannelNotFound", "No such channel.");
        }
        JsonObject result = new JsonObject();
        for (JsonObject message : channel.messages) {
            JsonElement data = message.get("data");
            if ("hidden".equals(message.get("type").getAsString()) && data != null && data.isJsonObject()
                    && data.getAsJsonObject().has("choice")) {
                result.addProperty(message.get("userId").getAsString(), data.getAsJsonObject().get("choice").getAsString());
            }
        }
        JsonObject response = new JsonObject();
        response.add("result", result);
        String chosen = result.has(userId) ? result.get(userId).getAsString() : null;
        if (chosen != null && result.has(chosen) && userId.equals(result.get(chosen).getAsString())) {
            // The pair's chat room on the chat server, opened (and announced) by the first of them to ask.
            int before = server.chats.rooms.size();
            JsonObject room = server.chats.openRoom(userId, chosen, false);
            if (server.chats.rooms.size() > before) {
                server.chats.announceRoom(room);
            }
            // Under both names the client reads from this reply: BlindMatchResultData shows
            // "chatroom", BlindMatchResultCallback adds "chatRoom" to the chat list.
            response.add("chatroom", server.chats.view(room, userId));
            response.add("chatRoom", response.get("chatroom"));
        }
        JsonObject entry = response.deepCopy();
        entry.addProperty("channelId", channel.id);
        Long start = started.get(channel.id);
        entry.addProperty("created", start != null ? start : System.currentTimeMillis());
        logs.computeIfAbsent(userId, k -> new java.util.LinkedHashMap<>()).put(channel.id, entry);
        call.reply(response);
    }

    /** {logs: [result...]}: the caller's kept results, newest first. */
    private void log(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        java.util.List<JsonObject> kept = new java.util.ArrayList<>(logs.getOrDefault(userId, Map.of()).values());
        kept.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
        JsonArray list = new JsonArray();
        kept.forEach(list::add);
        JsonObject response = new JsonObject();
        response.add("logs", list);
        call.reply(response);
    }
}
