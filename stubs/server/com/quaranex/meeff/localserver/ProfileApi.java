// Stands in for the My page and account part of the app's server beyond AccountApi: the password
// update reminder, reports (users, scammer words, footage), terms agreements per user and the terms
// pages, alarm switches, the devices a user signs in from (a new one waits for the user's approval), and face verification (liveness session, check, verify, recommendation). The liveness
// check itself (Amazon Rekognition) is not run: a session's result is what a test sets with
// setLivenessResult. In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfileApi {
    /** Liveness sessions a new user may start. */
    public int livenessQuota = 3;

    private final LocalServer server;
    /** user id -> the reports it filed */
    public final Map<String, List<JsonObject>> reports = new ConcurrentHashMap<>();
    /** user id -> terms agreements {TOS, PRIVACY, LOCATION, MARKETING, NIGHT, AGE} */
    public final Map<String, JsonObject> terms = new ConcurrentHashMap<>();
    /** user id -> alarm switches {unpushAll, unpushBoth, unpushOne, unpushChat} */
    public final Map<String, JsonObject> alarms = new ConcurrentHashMap<>();
    /** user id -> pending device id -> the user's answer (true, false) to that device's sign-in */
    public final Map<String, Map<String, Boolean>> pendingDeviceAnswers = new ConcurrentHashMap<>();
    /** user id -> the devices (deviceUniqueId) it signs in from: its first one and those it approved */
    private final Map<String, Set<String>> knownDevices = new ConcurrentHashMap<>();
    /** user id -> the devices it blocked */
    private final Map<String, Set<String>> blockedDevices = new ConcurrentHashMap<>();
    /** user id -> the devices waiting for its answer, oldest first: {id, deviceName, created, deviceUniqueId} */
    public final Map<String, List<JsonObject>> pendingDevices = new ConcurrentHashMap<>();
    /** user id -> time until which the password update reminder is put off */
    private final Map<String, Long> passwordReminders = new ConcurrentHashMap<>();
    /** liveness session id -> user id */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** liveness session id -> passed or not, as the (absent) liveness service would report */
    private final Map<String, Boolean> livenessResults = new ConcurrentHashMap<>();
    /** What the liveness service reports for a session no test has set. */
    public volatile boolean livenessPasses = false;

    ProfileApi(LocalServer server) {
        this.server = server;
        server.route("/user/delayPasswordUpdate/v1", call -> {
            passwordReminders.put(call.userId(), System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            call.reply(new JsonObject());
        });
        server.route("/user/checkPasswordUpdate/v1", call -> {
            Long until = passwordReminders.get(call.userId());
            JsonObject response = new JsonObject();
            response.addProperty("isRequired", until != null && until < System.currentTimeMillis());
            call.reply(response);
        });
        server.route("/user/report/v2", call -> report(call, "user", "userId"));
        server.route("/user/scammer/words/suggestion/v1", call -> report(call, "scammerWords", "words"));
        server.route("/tos/footage/report", call -> report(call, "footage", "targetId"));
        server.route("/tos/info/v1/", this::tos);
        // /user/pendingdevice/<device id>/<true|false>: the answer is kept per user and device; an
        // approved device signs in from then on, a blocked one never.
        server.route("/user/pendingdevice/", call -> {
            String[] parts = call.path.substring("/user/pendingdevice/".length()).split("/");
            if (parts.length == 2) {
                String userId = call.userId();
                boolean approved = Boolean.parseBoolean(parts[1]);
                pendingDeviceAnswers.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(parts[0], approved);
                for (JsonObject device : pendingDevices.getOrDefault(userId, new ArrayList<>())) {
                    if (device.get("id").getAsString().equals(parts[0])) {
                        pendingDevices.get(userId).remove(device);
                        (approved ? knownDevices : blockedDevices).computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet())
                                .add(device.get("deviceUniqueId").getAsString());
                    }
                }
            }
            call.reply(new JsonObject());
        });
        // The guessed path of PendingDeviceViewModel.loadMore: the devices after lastId, a page at a time.
        server.route("/user/pendingdevice/list/v1", call -> {
            List<JsonObject> pending = pendingDevices.getOrDefault(call.userId(), new ArrayList<>());
            int from = 0;
            for (int i = 0; i < pending.size(); i++) {
                if (pending.get(i).get("id").getAsString().equals(call.param("lastId"))) {
                    from = i + 1;
                }
            }
            JsonArray devices = new JsonArray();
            for (JsonObject device : pending.subList(from, Math.min(pending.size(), from + ShopApi.PAGE))) {
                JsonObject shown = device.deepCopy();
                shown.remove("deviceUniqueId");
                devices.add(shown);
            }
            JsonObject response = new JsonObject();
            response.add("devices", devices);
            call.reply(response);
        });
        server.route("/edit/setAlarm/v1", call -> {
            JsonObject alarm = new JsonObject();
            for (String field : new String[] {"unpushAll", "unpushBoth", "unpushOne", "unpushChat"}) {
                alarm.addProperty(field, call.param(field).isEmpty() ? 0 : Integer.parseInt(call.param(field)));
            }
            String userId = call.userId();
            alarms.put(userId, alarm);
            // The reply's user carries the new settings (User reads them as booleans).
            JsonObject user = me(userId);
            for (String field : alarm.keySet()) {
                user.addProperty(field, alarm.get(field).getAsInt() == 1);
            }
            JsonObject response = new JsonObject();
            response.add("user", user);
            call.reply(response);
        });
        server.route("/user/faceliveness/session/v1", this::livenessSession);
        server.route("/user/faceliveness/check/v1", call -> {
            JsonObject response = new JsonObject();
            response.add("user", me(call.userId()));
            call.reply(response);
        });
        server.route("/user/faceliveness/verify/v1", this::verify);
        server.route("/user/face/recommendation/v1", call -> {
            String userId = call.userId();
            JsonArray users = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : server.accounts.users.entrySet()) {
                if (!entry.getKey().equals(userId) && entry.getValue().has("faceVerified")
                        && entry.getValue().get("faceVerified").getAsBoolean()) {
                    users.add(entry.getValue());
                }
            }
            JsonObject response = new JsonObject();
            response.add("matchedUsers", users);
            call.reply(response);
        });
    }

    /**
     * A sign-in's device (deviceUniqueId): a user's first one is known; another one that the user
     * has not approved waits in its pending devices, and the answer is SecuredPendingDevice with its
     * id (no token); a blocked one is refused. Returns that answer, or null for a known device.
     */
    JsonObject checkDevice(String userId, LocalServer.Call call) {
        String deviceId = call.param("deviceUniqueId");
        Set<String> known = knownDevices.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
        if (known.isEmpty()) {
            known.add(deviceId);
        }
        if (known.contains(deviceId)) {
            return null;
        }
        if (blockedDevices.getOrDefault(userId, Set.of()).contains(deviceId)) {
            throw new LocalServer.ApiError(403, "BlockedPendingDevice", "This device was blocked.");
        }
        List<JsonObject> pending = pendingDevices.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        JsonObject device = pending.stream().filter(d -> d.get("deviceUniqueId").getAsString().equals(deviceId)).findFirst().orElse(null);
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
            // The client sends "BRAND: ..., MODEL: ..., ...": the model names the device.
            java.util.regex.Matcher model = java.util.regex.Pattern.compile("MODEL: ([^,]*)").matcher(call.param("device"));
            device.addProperty("deviceName", model.find() ? model.group(1) : call.param("device"));
            device.addProperty("created", Instant.ofEpochMilli(System.currentTimeMillis()).toString());
            device.addProperty("deviceUniqueId", deviceId);
            pending.add(device);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("errorCode", "SecuredPendingDevice");
        answer.addProperty("errorMessage", "Approve this device from a device you signed in on.");
        answer.addProperty("pendingDeviceId", device.get("id").getAsString());
        return answer;
    }

    /** The user JSON, with the face verification fields set on first use. */
    private JsonObject me(String userId) {
        JsonObject user = server.accounts.users.get(userId);
        if (user == null) {
            throw new LocalServer.ApiError(404, "UserNotFound", "No such user.");
        }
        if (!user.has("livenessQuota")) {
            user.addProperty("livenessQuota", livenessQuota);
            user.addProperty("compareQuota", livenessQuota);
            user.addProperty("faceLivenessPassed", false);
            user.addProperty("faceVerified", false);
        }
        return user;
    }

    private void report(LocalServer.Call call, String kind, String targetField) throws IOException {
        String userId = call.userId();
        if (call.param(targetField).isEmpty()) {
            throw new LocalServer.ApiError(400, "RequiredParamMissing", targetField + " is required.");
        }
        JsonObject report = call.json().deepCopy();
        report.addProperty("kind", kind);
        report.addProperty("created", Instant.now().toString());
        reports.computeIfAbsent(userId, id -> new ArrayList<>()).add(report);
        call.reply(new JsonObject());
    }

    /** GET /tos/info/v1/{locale} answers the caller's agreements; POST saves them. */
    private void tos(LocalServer.Call call) throws IOException {
        String token = call.header(LocalServer.TOKEN_HEADER);
        String userId = token == null ? null : server.tokens.get(token);
        String key = userId != null ? userId : "device:" + call.path;
        JsonObject agreements = terms.computeIfAbsent(key, id -> new JsonObject());
        if ("POST".equals(call.method)) {
            for (String field : new String[] {"TOS", "PRIVACY", "LOCATION", "MARKETING", "NIGHT", "AGE"}) {
                if (call.json().has(field)) {
                    agreements.addProperty(field, Boolean.parseBoolean(call.param(field)));
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("tos", agreements);
        call.reply(response);
    }

    /** Starts a liveness session; each one spends one of the user's liveness quota. */
    private void livenessSession(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject user = me(userId);
        int quota = user.get("livenessQuota").getAsInt();
        if (quota <= 0) {
            throw new LocalServer.ApiError(400, "FaceVerifyQuotaExceeded", "No verification attempts left.");
        }
        user.addProperty("livenessQuota", quota - 1);
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, userId);
        JsonObject response = new JsonObject();
        response.addProperty("sessionId", sessionId);
        response.addProperty("region", "local");
        response.add("user", user);
        call.reply(response);
    }

    /** What the liveness service reports for a session (a test sets it; unset means not passed). */
    public void setLivenessResult(String sessionId, boolean passed) {
        livenessResults.put(sessionId, passed);
    }

    /** Verifies the session's liveness result (or, without a session, a passed earlier one) and sets the badge. */
    private void verify(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject user = me(userId);
        String sessionId = call.param("sessionId");
        boolean passed;
        if (sessionId.isEmpty()) {
            passed = user.get("faceLivenessPassed").getAsBoolean();
        } else {
            if (!userId.equals(sessions.remove(sessionId))) {
                throw new LocalServer.ApiError(404, "SessionNotFound", "No such verification session.");
            }
            passed = livenessResults.getOrDefault(sessionId, livenessPasses);
        }
        if (!passed) {
            // As the client reads a failed liveness check: the code, the service's result and
            // the stage that failed.
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", "FaceVerificationInsufficientScore");
            error.addProperty("errorMessage", "The face could not be verified.");
            error.addProperty("livenessResult", "FAILED");
            error.addProperty("failedAt", "LIVENESS");
            call.reply(400, error);
            return;
        }
        user.addProperty("faceLivenessPassed", true);
        user.addProperty("faceVerified", true);
        user.addProperty("faceVerifiedProfileIndex", call.param("profileIndex"));
        JsonObject response = new JsonObject();
        response.add("user", user);
        call.reply(response);
    }
}
