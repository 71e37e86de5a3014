// Stands in for the shop part of the app's server: rubies, items bought with rubies and their
// validity, Play purchase receipts (from the billing stand-in: rubies, boost packs, plans),
// coupons, attendance, ruby history, the rubies credited and when they expire, today's bidding
// list and reports, and the boost statistics. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopApi {
    static final int PAGE = 20;
    static final long DAY = 24 * 3600;

    private final LocalServer server;
    /** item id -> ruby price; buying one sets item<Id>ValidUntil a day (boost: an hour) ahead */
    public final Map<String, Integer> itemPrices = new LinkedHashMap<>();
    /** Play product id -> rubies it grants; a product not named here is a boost pack or a subscription */
    public final Map<String, Integer> products = new ConcurrentHashMap<>();
    /** a boost pack's Play product id (boost, boost.5, boost.10.sale ...): group 1 the boosts, one if none */
    private static final Pattern BOOST_PACK = Pattern.compile("\\.boost(?:\\.(\\d+))?(?:\\.sale)?$");
    /** coupon code -> rubies it grants */
    public final Map<String, Integer> coupons = new ConcurrentHashMap<>();
    /** "user:code" of every coupon redeemed */
    private final Set<String> redeemed = ConcurrentHashMap.newKeySet();
    /** "user:purchaseToken" of every receipt granted: the app sends a restored purchase again */
    private final Set<String> granted = ConcurrentHashMap.newKeySet();
    /** "user:itemId" of every promotion checked: a user is offered each item's promotion once */
    private final Set<String> promotionsChecked = ConcurrentHashMap.newKeySet();
    /** user id -> the day of its last attendance */
    private final Map<String, String> attendance = new ConcurrentHashMap<>();
    /** user id -> its ruby changes, oldest first */
    public final Map<String, List<JsonObject>> rubyHistory = new ConcurrentHashMap<>();
    /**
     * user id -> the credited rubies it still holds, soonest expiry first: {rubyId, amount (those
     * left), message (what credited them), created, expirationDate}; never more than the balance,
     * a spend that leaves fewer takes the soonest first
     */
    public final Map<String, List<JsonObject>> expiringRubies = new ConcurrentHashMap<>();
    /** how long credited rubies are held before they expire */
    public static long rubyExpiryDays = 90;
    /** today's bids: user id -> {user, point, createAt} */
    public final Map<String, JsonObject> todayBids = new ConcurrentHashMap<>();
    /** the rubies of a today bid that names none */
    public static int todayBidPrice = 30;
    public static int attendanceRubies = 1;

    ShopApi(LocalServer server) {
        this.server = server;
        for (String item : new String[] {"history", "facetalkHistory", "crossFilter", "customLocation",
                "deniedNationality", "exploreBlock", "adBlock"}) {
            itemPrices.put(item, 50);
        }
        itemPrices.put("boost", 30);
        server.route("/shop/info/v1", this::info);
        server.route("/shop/buyItem/v2", this::buyItem);
        server.route("/shop/useItem/v1", this::useItem);
        server.route("/shop/purchase/iab/v1", this::purchase);
        server.route("/shop/promotion/check/v1", call -> {
            JsonObject response = new JsonObject();
            response.add("user", me(call));
            response.addProperty("isPromotionChecked", !promotionsChecked.add(call.userId() + ":" + call.param("itemId")));
            call.reply(response);
        });
        server.route("/shop/attendance/set/v1", this::attend);
        server.route("/user/ruby/history/v1", this::history);
        server.route("/user/ruby/expiring/v1", this::expiring);
        server.route("/event/coupon/v1", this::coupon);
        server.route("/today/list/v1", this::todayList);
        server.route("/today/bid/v2", this::todayBid);
        server.route("/today/report/v1", call -> report(call, "hasTodayBiddingReport"));
        server.route("/user/v1/statistics/items/boost", call -> report(call, "hasBoostItemReport"));
        server.route("/misc/findmatching/count/v1", call -> {
            call.userId();
            JsonObject counts = new JsonObject();
            server.calls.matchingCounts(counts);
            counts.addProperty("blindmatch", server.blindMatch.searching());
            call.reply(counts);
        });
    }

    private JsonObject me(LocalServer.Call call) {
        return server.accounts.users.get(call.userId());
    }

    static int rubies(JsonObject user) {
        return user.has("ruby") ? user.get("ruby").getAsInt() : 0;
    }

    /** Adds (or, negative, spends) rubies and records the change; too few rubies is NotEnoughRuby. */
    public void changeRubies(JsonObject user, int amount, String type) {
        List<JsonObject> held = heldRubies(user);
        if (rubies(user) + amount < 0) {
            throw new LocalServer.ApiError(400, "NotEnoughRuby", "You do not have enough rubies.");
        }
        user.addProperty("ruby", rubies(user) + amount);
        JsonObject change = record(user, amount, type);
        if (amount > 0) {
            // Credited rubies expire rubyExpiryDays later; the history shows when ("expired").
            JsonObject credit = new JsonObject();
            credit.addProperty("rubyId", change.get("_id").getAsString());
            credit.addProperty("amount", amount);
            credit.addProperty("message", type);
            credit.addProperty("created", change.get("created").getAsString());
            credit.addProperty("expirationDate", Instant.now().plusSeconds(rubyExpiryDays * DAY).toString());
            change.add("expired", credit.get("expirationDate"));
            held.add(credit);
            held.sort(java.util.Comparator.comparing(ruby -> Instant.parse(ruby.get("expirationDate").getAsString())));
        }
        showExpiry(user, heldRubies(user));
    }

    private JsonObject record(JsonObject user, int amount, String type) {
        JsonObject change = new JsonObject();
        change.addProperty("_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        change.addProperty("historyId", change.get("_id").getAsString());
        // the client shows dataString as the entry's title; its "type" is a number the server leaves 0
        change.addProperty("dataString", type);
        change.addProperty("amount", amount);
        change.addProperty("created", Instant.now().toString());
        rubyHistory.computeIfAbsent(user.get("_id").getAsString(), id -> new ArrayList<>()).add(change);
        return change;
    }

    /**
     * The credited rubies the user still holds: those past their date are taken from the balance
     * (a history entry of type 4, which the client marks expired), and where the balance has
     * fallen below the rest (rubies spent), the soonest go first.
     */
    private List<JsonObject> heldRubies(JsonObject user) {
        List<JsonObject> held = expiringRubies.computeIfAbsent(user.get("_id").getAsString(), id -> new ArrayList<>());
        Instant now = Instant.now();
        while (!held.isEmpty() && Instant.parse(held.get(0).get("expirationDate").getAsString()).isBefore(now)) {
            int lost = Math.min(held.remove(0).get("amount").getAsInt(), rubies(user));
            if (lost > 0) {
                user.addProperty("ruby", rubies(user) - lost);
                record(user, -lost, "expired").addProperty("type", 4);
            }
        }
        int total = 0;
        for (JsonObject ruby : held) {
            total += ruby.get("amount").getAsInt();
        }
        for (int over = total - rubies(user); over > 0 && !held.isEmpty(); ) {
            int amount = held.get(0).get("amount").getAsInt();
            if (amount <= over) {
                held.remove(0);
            } else {
                held.get(0).addProperty("amount", amount - over);
            }
            over -= Math.min(amount, over);
        }
        return held;
    }

    /** The user's nearest expiry (rubyNearestExpiry) and the rubies that will expire (expiringRubyTotal). */
    private static void showExpiry(JsonObject user, List<JsonObject> held) {
        int total = 0;
        for (JsonObject ruby : held) {
            total += ruby.get("amount").getAsInt();
        }
        user.addProperty("expiringRubyTotal", total);
        if (held.isEmpty()) {
            user.remove("rubyNearestExpiry");
        } else {
            user.add("rubyNearestExpiry", held.get(0).get("expirationDate"));
        }
    }

    private JsonObject withUser(JsonObject user) {
        JsonObject response = new JsonObject();
        response.add("user", user);
        return response;
    }

    private void info(LocalServer.Call call) throws IOException {
        JsonObject response = withUser(me(call));
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Integer> entry : itemPrices.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", entry.getKey());
            item.addProperty("price", entry.getValue());
            items.add(item);
        }
        response.add("items", items);
        // The explore tab offers to undo the last user the caller passed on.
        JsonObject undoable = null;
        for (JsonObject answer : server.explore.answers.getOrDefault(call.userId(), new LinkedHashMap<>()).values()) {
            if (!answer.get("isOkay").getAsBoolean()) {
                undoable = answer.getAsJsonObject("user");
            }
        }
        if (undoable != null) {
            response.add("undoableUser", undoable);
        }
        call.reply(response);
    }

    static String validityField(String itemId) {
        return "item" + Character.toUpperCase(itemId.charAt(0)) + itemId.substring(1) + "ValidUntil";
    }

    /**
     * The ruby items the shop's dialogs buy by the client's ids (item_<name>, "_sale50" at half
     * price): the price of each option (meta1: days or count) as the dialogs show it.
     */
    static final Map<String, Map<String, Integer>> clientItemPrices = Map.of(
            "history", Map.of("1", 10, "3", 20, "7", 30),
            "exploreBlock", Map.of("1", 2, "10", 15, "30", 30, "90", 60),
            "customLocation", Map.of("3", 30, "10", 60, "30", 120),
            "resetAll", Map.of("", 50),
            "undoX", Map.of("", 5),
            // the chat-now dialog shows no price: a plain value in line with the other items
            "chatNow", Map.of("", 30),
            "chatNowVb", Map.of("", 30),
            // a left chat room bought back (meta1 the room): the restore dialog's price
            "restoreChatroom", Map.of("", 20));

    /** The price of a client item id with its option, or null when the id names none. */
    static Integer clientPrice(String itemId, String option) {
        if (!itemId.startsWith("item_")) {
            return null;
        }
        boolean sale = itemId.endsWith("_sale50");
        Map<String, Integer> prices = clientItemPrices.get(clientItemName(itemId));
        // An item with one price ("") takes its option as a target (the undo's user), not a choice.
        Integer price = prices == null ? null : prices.containsKey("") ? prices.get("") : prices.get(option == null ? "" : option);
        return price == null ? null : sale ? price / 2 : price;
    }

    /** The item name a client item id (item_<name>[_sale50]) stands for, its validity's base. */
    static String clientItemName(String itemId) {
        String base = itemId.substring(5).replace("_sale50", "");
        String[] words = base.split("_");
        StringBuilder name = new StringBuilder(words[0]);
        for (int i = 1; i < words.length; i++) {
            name.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
        }
        return name.toString();
    }

    /** Spends the item's price and moves its validity on (from now, or from a validity still running). */
    private void buyItem(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        String itemId = call.param("itemId");
        Integer price = itemPrices.get(itemId);
        long days = 1;
        Integer clientPrice = clientPrice(itemId, call.param("meta1"));
        if (clientPrice != null) {
            // The history dialog's option is a number of days; the other options are counts.
            price = clientPrice;
            itemId = clientItemName(itemId);
            if ("history".equals(itemId)) {
                days = Long.parseLong(call.param("meta1"));
            }
        }
        if (price == null) {
            throw new LocalServer.ApiError(400, "InvalidItem", "No such item.");
        }
        if (rubies(me) < price) {
            throw new LocalServer.ApiError(400, "NotEnoughRuby", "You do not have enough rubies.");
        }
        // A room bought back must be one the user left, before anything is spent.
        JsonObject restored = "restoreChatroom".equals(itemId) ? server.chats.leftRoom(call.userId(), call.param("meta1")) : null;
        String field = validityField(itemId);
        Instant from = Instant.now();
        if (me.has(field) && Instant.parse(me.get(field).getAsString()).isAfter(from)) {
            from = Instant.parse(me.get(field).getAsString());
        }
        me.addProperty(field, from.plusSeconds("boost".equals(itemId) ? 3600 : DAY * days).toString());
        // The balance changes last: whoever watches it finds the validity already set.
        changeRubies(me, -price, itemId);
        if ("undoX".equals(itemId)) {
            // The undone pass is taken back, so the user is offered again in the cards.
            server.explore.answers.getOrDefault(call.userId(), new LinkedHashMap<>()).remove(call.param("meta1"));
        }
        JsonObject response = withUser(me);
        if (restored != null) {
            restored.getAsJsonArray("leftUsers").remove(new com.google.gson.JsonPrimitive(call.userId()));
            response.add("chatRoom", server.chats.view(restored, call.userId()));
        }
        if (itemId.startsWith("chatNow")) {
            // Chat now opens the room with the user (meta1) at once, its first message meta2 if any.
            JsonObject room = server.chats.openRoom(call.userId(), call.param("meta1"), false);
            server.chats.announceRoom(room);
            if (!call.param("meta2").isEmpty()) {
                server.chats.addChat(room, call.userId(), "chat", call.param("meta2"), null);
            }
            response.add("chatRoom", server.chats.view(room, call.userId()));
        }
        call.reply(response);
    }

    /** Uses one owned item of the user's "items" counts. */
    private void useItem(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        String itemId = call.param("itemId");
        JsonArray items = me.has("items") ? me.getAsJsonArray("items") : new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            if (item.get("itemId").getAsString().equals(itemId) && item.get("count").getAsInt() > 0) {
                item.addProperty("count", item.get("count").getAsInt() - 1);
                if ("boost".equals(itemId)) {
                    me.addProperty(validityField(itemId), Instant.now().plusSeconds(3600).toString());
                }
                call.reply(withUser(me));
                return;
            }
        }
        throw new LocalServer.ApiError(400, "NotEnoughItem", "You have none of this item.");
    }

    /** Adds to the count of one of the user's "items" (a new entry when it holds none of it). */
    private static void addItem(JsonObject me, String itemId, int count) {
        if (!me.has("items")) {
            me.add("items", new JsonArray());
        }
        for (JsonElement item : me.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("itemId").getAsString().equals(itemId)) {
                item.getAsJsonObject().addProperty("count", item.getAsJsonObject().get("count").getAsInt() + count);
                return;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", itemId);
        item.addProperty("count", count);
        me.getAsJsonArray("items").add(item);
    }

    /** A receipt (the purchase's JSON) grants its product: rubies, boosts, or the subscription. */
    private void purchase(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        JsonObject receipt;
        try {
            receipt = JsonParser.parseString(call.param("receipt")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new LocalServer.ApiError(400, "InvalidReceipt", "The receipt could not be read.");
        }
        String productId = receipt.has("productId") ? receipt.get("productId").getAsString() : "";
        if (productId.isEmpty() || !receipt.has("purchaseToken")) {
            throw new LocalServer.ApiError(400, "InvalidReceipt", "The receipt names no purchase.");
        }
        Integer amount = products.get(productId);
        Matcher boostPack = BOOST_PACK.matcher(productId);
        if (!granted.add(call.userId() + ":" + receipt.get("purchaseToken").getAsString())) {
            // a receipt already granted grants nothing more
        } else if (amount != null) {
            changeRubies(me, amount, "purchase");
        } else if (boostPack.find()) {
            addItem(me, "boost", boostPack.group(1) == null ? 1 : Integer.parseInt(boostPack.group(1)));
        } else {
            me.addProperty("hasActiveSubscription", true);
            me.addProperty("subscriptionItemId", productId);
            me.addProperty("subscriptionOriginalPurchaseId", receipt.has("orderId") ? receipt.get("orderId").getAsString() : "");
            me.addProperty("subscriptionValidUntil", Instant.now().plusSeconds(30 * DAY).toString());
        }
        call.reply(withUser(me));
    }

    private void attend(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        String today = LocalDate.now(ZoneOffset.UTC).toString();
        if (today.equals(attendance.put(me.get("_id").getAsString(), today))) {
            throw new LocalServer.ApiError(400, "AlreadyAttended", "You have already checked in today.");
        }
        changeRubies(me, attendanceRubies, "attendance");
        call.reply(withUser(me));
    }

    /** Newest first, older than lastId (a historyId) when given. */
    private void history(LocalServer.Call call) throws IOException {
        List<JsonObject> list = new ArrayList<>(rubyHistory.getOrDefault(call.userId(), new ArrayList<>()));
        java.util.Collections.reverse(list);
        int limit = call.param("limit").isEmpty() ? PAGE : Integer.parseInt(call.param("limit"));
        String lastId = call.param("lastId");
        JsonArray page = new JsonArray();
        boolean after = lastId.isEmpty();
        int left = 0;
        for (JsonObject change : list) {
            if (after && page.size() < limit) {
                page.add(change);
            } else if (after) {
                left++;
            }
            after = after || change.get("_id").getAsString().equals(lastId);
        }
        JsonObject response = new JsonObject();
        response.add("history", page);
        response.addProperty("hasMore", left > 0);
        call.reply(response);
    }

    /** The credited rubies the caller holds, soonest expiry first, a page after lastId (a rubyId) when given. */
    private void expiring(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        List<JsonObject> held = heldRubies(me);
        showExpiry(me, held);
        String lastId = call.param("lastId");
        JsonArray page = new JsonArray();
        boolean after = lastId.isEmpty();
        int left = 0;
        for (JsonObject ruby : held) {
            if (after && page.size() < PAGE) {
                page.add(ruby);
            } else if (after) {
                left++;
            }
            after = after || ruby.get("rubyId").getAsString().equals(lastId);
        }
        JsonObject response = withUser(me);
        response.add("expiringUserRubies", page);
        response.addProperty("hasMore", left > 0);
        call.reply(response);
    }

    private void coupon(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        String code = call.param("couponCode");
        Integer amount = coupons.get(code);
        if (amount == null) {
            throw new LocalServer.ApiError(400, "InvalidCoupon", "This coupon code is not valid.");
        }
        if (!redeemed.add(me.get("_id").getAsString() + ":" + code)) {
            throw new LocalServer.ApiError(400, "AlreadyParticipateEvent", "This coupon was already used.");
        }
        changeRubies(me, amount, "coupon");
        call.reply(withUser(me));
    }

    /** Today's bidders, highest bid first; the caller's own bid is among them (the client marks its row). */
    private void todayList(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        List<JsonObject> bids = new ArrayList<>(todayBids.values());
        bids.removeIf(bid -> Instant.parse(bid.get("createAt").getAsString()).isBefore(Instant.now().minusSeconds(DAY)));
        bids.sort((a, b) -> b.get("point").getAsInt() - a.get("point").getAsInt());
        int limit = call.param("limit").isEmpty() ? PAGE : Integer.parseInt(call.param("limit"));
        // pages count from 1, as the client's loaders do
        int page = call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page"));
        JsonArray users = new JsonArray();
        for (int i = (page - 1) * limit; i < bids.size() && i < page * limit; i++) {
            users.add(bids.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("users", users);
        response.addProperty("todayVisitCnt", bids.size());
        if (todayBids.containsKey(userId)) {
            JsonObject mybid = new JsonObject();
            mybid.addProperty("point", todayBids.get(userId).get("point").getAsInt());
            mybid.addProperty("expire_at", todayRank(userId).get("expire_at").getAsString());
            response.add("mybid", mybid);
        }
        call.reply(response);
    }

    /** A bid spends the rubies it names ("ruby") and raises the caller's point on today's list by them. */
    private void todayBid(LocalServer.Call call) throws IOException {
        JsonObject me = me(call);
        int rubies = call.param("ruby").isEmpty() ? todayBidPrice : Integer.parseInt(call.param("ruby"));
        if (rubies <= 0) {
            throw new LocalServer.ApiError(400, "InvalidParam", "A bid needs at least one ruby.");
        }
        changeRubies(me, -rubies, "todayBid");
        String userId = me.get("_id").getAsString();
        JsonObject bid = todayBids.computeIfAbsent(userId, id -> new JsonObject());
        bid.add("user", me);
        bid.addProperty("point", (bid.has("point") ? bid.get("point").getAsInt() : 0) + rubies);
        bid.addProperty("createAt", Instant.now().toString());
        // the user stands on today's list until the bid expires; its report is asked for after
        me.addProperty("todayExpireAt", todayRank(userId).get("expire_at").getAsString());
        JsonObject response = withUser(me);
        response.add("todayRank", todayRank(userId));
        call.reply(response);
    }

    /** The caller's place on today's list, as TodayRank reads it. */
    private JsonObject todayRank(String userId) {
        JsonObject bid = todayBids.get(userId);
        Instant created = Instant.parse(bid.get("createAt").getAsString());
        JsonObject rank = new JsonObject();
        rank.addProperty("user_id", userId);
        rank.addProperty("rank", rankOf(userId));
        rank.addProperty("create_at", created.toString());
        rank.addProperty("expire_at", created.plusSeconds(DAY).toString());
        return rank;
    }

    private int rankOf(String userId) {
        int point = todayBids.get(userId).get("point").getAsInt();
        int rank = 1;
        for (JsonObject bid : todayBids.values()) {
            rank += bid.get("point").getAsInt() > point ? 1 : 0;
        }
        return rank;
    }

    /** The report flags: a today bid, a boost bought. */
    private void report(LocalServer.Call call, String focus) throws IOException {
        JsonObject me = me(call);
        String userId = me.get("_id").getAsString();
        JsonObject response = withUser(me);
        response.addProperty("hasTodayBiddingReport", todayBids.containsKey(userId));
        response.addProperty("hasBoostItemReport", me.has(validityField("boost")));
        if (todayBids.containsKey(userId) && "hasTodayBiddingReport".equals(focus)) {
            response.add("todayRank", todayRank(userId));
            // the report of the bid, as TodayReport reads it: its rank and the likes and visits received
            JsonObject report = todayRank(userId);
            report.addProperty("like_recv_total", server.explore.lounge.getOrDefault(userId, new LinkedHashMap<>()).size());
            report.addProperty("profile_visit_total", server.explore.visits.getOrDefault(userId, new ArrayList<>()).size());
            response.add("todayReport", report);
        }
        call.reply(response);
    }
}
