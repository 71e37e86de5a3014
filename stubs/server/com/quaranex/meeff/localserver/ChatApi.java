// Stands in for the chat part of the app's server: chat rooms between matched users, their
// messages, read marks, alarms, leaving a room and the rooms left (/chatroom/*, /chat/*). In-memory. New chats,
// read marks and new rooms go to the other member over the real-time path (chatNew, chatRead,
// chatRoomAdded). Translation is an outside service: its stand-in returns the message as it is.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Each route registered in the constructor resolves the caller with call.userId(), and room() lets
 * only a member who has not left reach a room, otherwise raising a 404 ChatRoomNotFound. Rooms and
 * their chats share one id key across the two maps, and addChat keeps the room in step by setting
 * _lastChat, updated and the sender's last-read mark to the same instant. publish stamps each
 * command with a uts that is at least the clock and one above the last, so two commands in the
 * same millisecond still differ. Room and chat lists are cut to PAGE entries, and next or more
 * tells the app whether older ones remain.
 */
public final class ChatApi {
    static final int PAGE = 30;

    private final LocalServer server;
    /** The last uts given: the app takes a uts seen before for a message it already had. */
    private final java.util.concurrent.atomic.AtomicLong lastUts = new java.util.concurrent.atomic.AtomicLong();
    /** room id -> room JSON (initUser, otherUser, last reads, _lastChat, unalarmUsers, leftUsers) */
    public final Map<String, JsonObject> rooms = new ConcurrentHashMap<>();
    /** room id -> its chats, oldest first */
    public final Map<String, List<JsonObject>> chats = new ConcurrentHashMap<>();

    ChatApi(LocalServer server) {
        this.server = server;
        server.route("/chatroom/dashboard/v1", call -> replyRooms(call, ""));
        server.route("/chatroom/more/v1", call -> replyRooms(call, call.param("fromDate")));
        server.route("/chat/list/v1", this::list);
        server.route("/chat/send/v2", call -> send(call, "chat", call.param("message"), null));
        server.route("/chat/send/photo/v2", call -> {
            JsonObject meta = new JsonObject();
            meta.addProperty("smallUrl", call.param("photo"));
            meta.addProperty("largeUrl", call.param("photo"));
            send(call, "photo", "", meta);
        });
        server.route("/chat/send/translate/v1", call -> {
            JsonObject translate = new JsonObject();
            translate.addProperty("source", call.param("froms"));
            translate.addProperty("target", call.param("to"));
            translate.addProperty("translatedText", call.param("message"));
            JsonObject meta = new JsonObject();
            meta.add("translate", translate);
            send(call, "chat", call.param("message"), meta);
        });
        server.route("/chat/read/v1", this::read);
        server.route("/chat/get/v1", this::get);
        server.route("/chatroom/setAlarm/v1", this::setAlarm);
        server.route("/chatroom/unsubscribe/v1", this::unsubscribe);
        server.route("/chatroom/restore/list/v1", this::leftRooms);
        server.route("/chat/ping/v1", call -> {
            call.userId();
            call.reply(new JsonObject());
        });
    }

    /** The room of two users, made on their first match; a room left by either is opened anew. */
    public JsonObject openRoom(String initUser, String otherUser, boolean specialLike) {
        for (JsonObject room : rooms.values()) {
            String a = room.get("initUser").getAsString();
            String b = room.get("otherUser").getAsString();
            if ((a.equals(initUser) && b.equals(otherUser) || a.equals(otherUser) && b.equals(initUser))
                    && room.getAsJsonArray("leftUsers").size() == 0) {
                return room;
            }
        }
        JsonObject room = new JsonObject();
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        String now = Instant.now().toString();
        room.addProperty("_id", id);
        room.addProperty("initUser", initUser);
        room.addProperty("otherUser", otherUser);
        room.addProperty("created", now);
        room.addProperty("updated", now);
        room.addProperty("initUserLastRead", now);
        room.addProperty("otherUserLastRead", now);
        room.addProperty("isSpecialLikeMatched", specialLike);
        room.add("unalarmUsers", new JsonArray());
        room.add("leftUsers", new JsonArray());
        rooms.put(id, room);
        chats.put(id, new ArrayList<>());
        return room;
    }

    /** Publishes a command ({cmd, uts, data}) on the user's real-time path. */
    public void publish(String userId, String cmd, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.addProperty("uts", lastUts.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
        message.add("data", data);
        server.realtime.publish(userId, message);
    }

    /** The member of the room that is not userId. */
    static String other(JsonObject room, String userId) {
        return room.get("initUser").getAsString().equals(userId) ? room.get("otherUser").getAsString() : room.get("initUser").getAsString();
    }

    /** Tells both members that their room was opened. */
    public void announceRoom(JsonObject room) {
        for (String member : new String[] {room.get("initUser").getAsString(), room.get("otherUser").getAsString()}) {
            JsonObject data = new JsonObject();
            data.add("chatRoom", view(room, member));
            publish(member, "chatRoomAdded", data);
        }
    }

    /** The room as the viewer sees it: "user" is the other member. */
    public JsonObject view(JsonObject room, String viewer) {
        JsonObject copy = room.deepCopy();
        String other = room.get("initUser").getAsString().equals(viewer)
                ? room.get("otherUser").getAsString() : room.get("initUser").getAsString();
        JsonObject user = server.accounts.users.get(other);
        copy.add("user", user == null ? new JsonObject() : user);
        return copy;
    }

    private JsonObject room(LocalServer.Call call, String userId) {
        JsonObject room = rooms.get(call.param("chatRoomId"));
        if (room == null || !isMember(room, userId)) {
            throw new LocalServer.ApiError(404, "ChatRoomNotFound", "This chat room is gone.");
        }
        return room;
    }

    private static boolean isMember(JsonObject room, String userId) {
        return (room.get("initUser").getAsString().equals(userId) || room.get("otherUser").getAsString().equals(userId))
                && !room.getAsJsonArray("leftUsers").contains(new com.google.gson.JsonPrimitive(userId));
    }

    /** The viewer's rooms, newest activity first, older than fromDate when given. */
    private void replyRooms(LocalServer.Call call, String fromDate) throws IOException {
        String userId = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (isMember(room, userId) && (fromDate.isEmpty() || room.get("updated").getAsString().compareTo(fromDate) < 0)) {
                mine.add(room);
            }
        }
        mine.sort((a, b) -> b.get("updated").getAsString().compareTo(a.get("updated").getAsString()));
        JsonArray list = new JsonArray();
        String next = "";
        for (int i = 0; i < mine.size() && i < PAGE; i++) {
            list.add(view(mine.get(i), userId));
            next = mine.size() > PAGE ? mine.get(i).get("updated").getAsString() : "";
        }
        JsonObject response = new JsonObject();
        response.add("rooms", list);
        response.addProperty("next", next);
        call.reply(response);
    }

    /** A page of chats, oldest first, before lastChatId when given. */
    private void list(LocalServer.Call call) throws IOException {
        JsonObject room = room(call, call.userId());
        List<JsonObject> all = chats.get(room.get("_id").getAsString());
        int end = all.size();
        String lastChatId = call.param("lastChatId");
        for (int i = 0; i < all.size() && !lastChatId.isEmpty(); i++) {
            if (all.get(i).get("_id").getAsString().equals(lastChatId)) {
                end = i;
            }
        }
        int start = Math.max(0, end - PAGE);
        JsonArray page = new JsonArray();
        for (JsonObject chat : all.subList(start, end)) {
            page.add(chat);
        }
        JsonObject response = new JsonObject();
        response.add("chats", page);
        response.addProperty("more", start > 0);
        call.reply(response);
    }

    private void send(LocalServer.Call call, String cmd, String message, JsonObject meta) throws IOException {
        String userId = call.userId();
        JsonObject room = room(call, userId);
        JsonObject chat = addChat(room, userId, cmd, message, meta);
        JsonObject data = new JsonObject();
        data.addProperty("chatRoomId", room.get("_id").getAsString());
        data.add("chat", chat);
        publish(other(room, userId), "chatNew", data);
        JsonObject response = new JsonObject();
        response.add("chat", chat);
        response.add("chatRoom", view(room, userId));
        call.reply(response);
    }

    /** Stores a chat in the room; the sender has read up to it. */
    public JsonObject addChat(JsonObject room, String userId, String cmd, String message, JsonObject meta) {
        JsonObject chat = new JsonObject();
        String now = Instant.now().toString();
        chat.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        chat.addProperty("chatRoom", room.get("_id").getAsString());
        chat.addProperty("user", userId);
        chat.addProperty("cmd", cmd);
        chat.addProperty("message", message);
        chat.addProperty("written", now);
        if (meta != null) {
            chat.add("meta", meta);
        }
        chats.get(room.get("_id").getAsString()).add(chat);
        room.add("_lastChat", chat);
        room.addProperty("updated", now);
        room.addProperty(lastReadKey(room, userId), now);
        return chat;
    }

    private static String lastReadKey(JsonObject room, String userId) {
        return room.get("initUser").getAsString().equals(userId) ? "initUserLastRead" : "otherUserLastRead";
    }

    private JsonObject chat(JsonObject room, String chatId) {
        for (JsonObject chat : chats.get(room.get("_id").getAsString())) {
            if (chat.get("_id").getAsString().equals(chatId)) {
                return chat;
            }
        }
        throw new LocalServer.ApiError(404, "ChatNotFound", "No such chat.");
    }

    /** The reader's mark moves up to the chat's time, never back. */
    private void read(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject room = room(call, userId);
        JsonObject chat = chat(room, call.param("chatId"));
        String key = lastReadKey(room, userId);
        String written = chat.get("written").getAsString();
        if (room.get(key).getAsString().compareTo(written) < 0) {
            room.addProperty(key, written);
            JsonObject data = new JsonObject();
            String other = other(room, userId);
            data.add("chatRoom", view(room, other));
            publish(other, "chatRead", data);
        }
        JsonObject response = new JsonObject();
        response.add("chat", chat);
        call.reply(response);
    }

    private void get(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject room = room(call, userId);
        JsonObject response = new JsonObject();
        response.add("chat", chat(room, call.param("chatId")));
        response.add("chatRoom", view(room, userId));
        call.reply(response);
    }

    /** isOn 1 takes the user off unalarmUsers, 0 puts it there. */
    private void setAlarm(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject room = room(call, userId);
        JsonArray unalarm = room.getAsJsonArray("unalarmUsers");
        JsonElement me = new com.google.gson.JsonPrimitive(userId);
        unalarm.remove(me);
        if ("0".equals(call.param("isOn")) || "false".equals(call.param("isOn"))) {
            unalarm.add(me);
        }
        JsonObject response = new JsonObject();
        response.add("chatRoom", view(room, userId));
        call.reply(response);
    }

    /** The rooms the viewer left, newest activity first: the ones it can buy back. */
    private void leftRooms(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject room : rooms.values()) {
            if (room.getAsJsonArray("leftUsers").contains(new com.google.gson.JsonPrimitive(userId))) {
                left.add(room);
            }
        }
        left.sort((a, b) -> b.get("updated").getAsString().compareTo(a.get("updated").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject room : left) {
            list.add(view(room, userId));
        }
        JsonObject response = new JsonObject();
        response.add("rooms", list);
        call.reply(response);
    }

    /** A room the user left, which the user is buying back; none such is ChatRoomNotFound. */
    public JsonObject leftRoom(String userId, String roomId) {
        JsonObject room = rooms.get(roomId);
        if (room == null || !room.getAsJsonArray("leftUsers").contains(new com.google.gson.JsonPrimitive(userId))) {
            throw new LocalServer.ApiError(404, "ChatRoomNotFound", "This chat room is gone.");
        }
        return room;
    }

    /** Leaving: the room no longer shows for the member who left. */
    private void unsubscribe(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject room = room(call, userId);
        room.getAsJsonArray("leftUsers").add(userId);
        call.reply(new JsonObject());
    }
}
