// Stands in for TalkPlus, the outside chat server of Blind Match (unnamed/TalkPlusHttp reads its
// address from the setting meeff.talkplus.baseUrl, which LocalServer points at PREFIX here): login
// by token (issued by /blindmatch/login/v2) or anonymous, channels, sending and listing messages;
// members joining and leaving and new messages go out over the notifications socket
// (TalkPlusSocket). In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TalkPlusApi {
    public static final String BASE_URL_PROPERTY = "meeff.talkplus.baseUrl";
    public static final String PREFIX = "/talkplus/v1.4";

    /** One channel: its members (user JSON) and messages, oldest first. */
    public static final class Channel {
        public final String id;
        public final Map<String, JsonObject> members = new ConcurrentHashMap<>();
        public final List<JsonObject> messages = new CopyOnWriteArrayList<>();

        Channel(String id) {
            this.id = id;
        }

        JsonObject toJson() {
            JsonObject channel = new JsonObject();
            channel.addProperty("id", id);
            JsonArray list = new JsonArray();
            members.values().forEach(list::add);
            channel.add("members", list);
            channel.addProperty("memberCount", members.size());
            if (!messages.isEmpty()) {
                channel.add("lastMessage", messages.get(messages.size() - 1));
            }
            return channel;
        }
    }

    /** login token -> user id, issued by the app's server */
    private final Map<String, String> loginTokens = new ConcurrentHashMap<>();
    /** session token -> chat user JSON */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    public final Map<String, Channel> channels = new ConcurrentHashMap<>();
    public final TalkPlusSocket socket = new TalkPlusSocket(token -> {
        JsonObject user = sessions.get(token);
        return user == null ? null : user.get("id").getAsString();
    });

    TalkPlusApi(LocalServer server) {
        server.route(PREFIX + "/users/login/anonymous", call -> login(call, false));
        server.route(PREFIX + "/users/login/token", call -> login(call, true));
        server.route(PREFIX + "/channels/", this::channel);
    }

    /** The app's server hands a user this token to log in to chat with. */
    public String issueLoginToken(String userId) {
        String token = UUID.randomUUID().toString();
        loginTokens.put(token, userId);
        return token;
    }

    public Channel open(String channelId) {
        return channels.computeIfAbsent(channelId, Channel::new);
    }

    public Channel join(String channelId, String userId, String username, String profileImageUrl) {
        return join(channelId, userId, username, profileImageUrl, null);
    }

    /** Joins with the member's own data (e.g. Blind Match's gender "M"/"F") and its channel
     *  member info (the name shown in the channel). */
    public Channel join(String channelId, String userId, String username, String profileImageUrl, JsonObject data) {
        Channel channel = open(channelId);
        JsonObject user = chatUser(userId, username, profileImageUrl);
        if (data != null) {
            user.add("data", data);
            JsonObject memberInfo = new JsonObject();
            memberInfo.addProperty("name", username);
            user.add("memberInfo", memberInfo);
        }
        channel.members.put(userId, user);
        JsonArray users = new JsonArray();
        users.add(user);
        publish(channel, "memberAdded", "users", users);
        return channel;
    }

    public void leave(String channelId, String userId) {
        Channel channel = open(channelId);
        JsonObject user = channel.members.remove(userId);
        if (user != null) {
            JsonArray users = new JsonArray();
            users.add(user);
            publish(channel, "memberLeft", "users", users);
        }
    }

    /** Tells every member of the channel (the sender too) of an event. */
    private void publish(Channel channel, String type, String key, com.google.gson.JsonElement value) {
        JsonObject data = new JsonObject();
        data.add("channel", channel.toJson());
        data.add(key, value);
        socket.publish(channel.members.keySet(), type, data);
    }

    private static JsonObject chatUser(String userId, String username, String profileImageUrl) {
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        user.addProperty("userId", userId);
        user.addProperty("username", username);
        user.addProperty("profileImageUrl", profileImageUrl);
        return user;
    }

    private void login(LocalServer.Call call, boolean byToken) throws IOException {
        String userId = call.param("userId");
        if (userId.isEmpty() || (byToken && !userId.equals(loginTokens.get(call.param("loginToken"))))) {
            throw new LocalServer.ApiError(401, "InvalidLogin", "The login token is not valid.");
        }
        JsonObject user = chatUser(userId, call.param("username"), call.param("profileImageUrl"));
        // The session token is the bearer of later requests and of the notifications socket.
        String sessionToken = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sessionToken, user);
        JsonObject response = new JsonObject();
        response.add("user", user);
        response.addProperty("sessionId", UUID.randomUUID().toString());
        response.addProperty("sessionToken", sessionToken);
        call.reply(response);
    }

    private JsonObject session(LocalServer.Call call) {
        String header = call.header("Authorization");
        JsonObject user = header == null ? null : sessions.get(header.replaceFirst("^Bearer ", ""));
        if (user == null) {
            throw new LocalServer.ApiError(401, "AuthRequired", "Log in to chat first.");
        }
        return user;
    }

    /** /channels/{id} (GET), /channels/{id}/messages (GET, newest last), /channels/{id}/messages/send (POST). */
    private void channel(LocalServer.Call call) throws IOException {
        JsonObject user = session(call);
        String[] parts = call.path.substring((PREFIX + "/channels/").length()).split("/");
        Channel channel = channels.get(parts[0]);
        String userId = user.get("id").getAsString();
        if (channel == null || !channel.members.containsKey(userId)) {
            throw new LocalServer.ApiError(404, "ChannelNotFound", "No such channel.");
        }
        JsonObject response = new JsonObject();
        if (parts.length == 1) {
            response.add("channel", channel.toJson());
        } else if (parts.length == 2 && "messages".equals(parts[1])) {
            JsonArray list = new JsonArray();
            channel.messages.forEach(list::add);
            response.add("messages", list);
            // Every stored message comes back in one list and hasNext is always false in this
            // stub, whereas TalkPlus returns messages a page at a time and sets hasNext while
            // older ones remain.
            response.addProperty("hasNext", false);
        } else if (parts.length == 3 && "send".equals(parts[2])) {
            JsonObject message = new JsonObject();
            message.addProperty("id", UUID.randomUUID().toString());
            message.addProperty("channelId", channel.id);
            message.addProperty("userId", userId);
            message.addProperty("username", user.get("username").getAsString());
            message.addProperty("type", call.param("type").isEmpty() ? "text" : call.param("type"));
            message.addProperty("text", call.param("text"));
            if (call.json().has("data")) {
                message.add("data", call.json().get("data"));
            }
            message.addProperty("createdAt", System.currentTimeMillis());
            channel.messages.add(message);
            publish(channel, "message", "message", message);
            response.add("message", message);
        } else {
            throw new LocalServer.ApiError(404, "NotFound", "No endpoint " + call.path);
        }
        call.reply(response);
    }
}
