// Stands in for the real-time path of the app's server (the AWS IoT topic of each user, which
// unnamed/IotConnectTask subscribes to): each user has a queue of the JSON messages the server
// publishes to it ("offer", "answer", "ice", "iceremove", "close", "facetalk_notify", "matched",
// "voicebloom_extend", ...), in the shape unnamed/DeferredTask reads: {cmd, roomId, data}. A
// client side (the IoT client's stand-in) takes them over HTTP: GET /realtime/poll/v1 with the
// user's token, or with ?topic=<user id> (the IoT manager's stand-in subscribes to its user's
// topic as a broker client does), answers {"messages": [...]} and empties the queue.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public final class Realtime {
    private final Map<String, ConcurrentLinkedQueue<JsonObject>> queues = new ConcurrentHashMap<>();
    /** Called for every message published, when set: a client side can deliver it at once. */
    public volatile BiConsumer<String, JsonObject> subscriber;

    void register(LocalServer server) {
        server.route("/realtime/poll/v1", call -> {
            JsonArray messages = new JsonArray();
            take(call.param("topic").isEmpty() ? call.userId() : call.param("topic")).forEach(messages::add);
            JsonObject response = new JsonObject();
            response.add("messages", messages);
            call.reply(response);
        });
    }

    public void publish(String userId, JsonObject message) {
        queues.computeIfAbsent(userId, id -> new ConcurrentLinkedQueue<>()).add(message);
        BiConsumer<String, JsonObject> current = subscriber;
        if (current != null) {
            current.accept(userId, message);
        }
    }

    /** Takes every message waiting for the user, oldest first. */
    public List<JsonObject> take(String userId) {
        List<JsonObject> taken = new ArrayList<>();
        ConcurrentLinkedQueue<JsonObject> queue = queues.get(userId);
        for (JsonObject message; queue != null && (message = queue.poll()) != null; ) {
            taken.add(message);
        }
        return taken;
    }

    /** Takes back the messages still waiting for the user that match, unread. */
    void takeBack(String userId, Predicate<JsonObject> which) {
        ConcurrentLinkedQueue<JsonObject> queue = queues.get(userId);
        if (queue != null) {
            queue.removeIf(which);
        }
    }
}
