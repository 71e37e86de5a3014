// Stands in for the ruby quest part of the app's server: the user's agreement to the third-party
// (offerwall) terms, which the ruby quest screen checks before it opens an offerwall, and the
// quest state with the user's rubies. No weekly quest is set up here, so max is 0 and there are no
// sub-quests. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class QuestApi {
    private final LocalServer server;
    /** user id -> agreed to the third-party (offerwall) terms */
    public final Map<String, Boolean> thirdPartTerms = new ConcurrentHashMap<>();

    QuestApi(LocalServer server) {
        this.server = server;
        server.route("/tos/thirdpart/info/v1", call -> thirdPartTerms(call, call.userId()));
        server.route("/tos/thirdpart/agree/v1", call -> {
            String userId = call.userId();
            thirdPartTerms.put(userId, Boolean.parseBoolean(call.param("OFFERWALL")));
            thirdPartTerms(call, userId);
        });
        server.route("/event/quest/v1", call -> {
            JsonObject user = server.accounts.users.get(call.userId());
            JsonObject response = new JsonObject();
            response.addProperty("ruby", user == null ? 0 : ShopApi.rubies(user));
            response.addProperty("title", "");
            response.addProperty("max", 0);
            response.addProperty("count", 0);
            response.addProperty("isCompleted", false);
            response.addProperty("isParticipated", false);
            response.add("subQuests", new JsonArray());
            call.reply(response);
        });
    }

    private void thirdPartTerms(LocalServer.Call call, String userId) throws IOException {
        JsonObject offerwall = new JsonObject();
        offerwall.addProperty("status", thirdPartTerms.getOrDefault(userId, false));
        JsonObject tos = new JsonObject();
        tos.add("OFFERWALL", offerwall);
        JsonObject response = new JsonObject();
        response.addProperty("result", true);
        response.add("tos", tos);
        call.reply(response);
    }
}
