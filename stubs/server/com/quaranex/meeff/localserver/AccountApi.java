// Stands in for the account part of the app's server: sign-up by email or provider id, login with
// credentials (from a device the user knows) or with the stored token, the sign-up's email check, the device block that login and sign-up send, user info, the profile editor's section saves,
// logout and /api/init/v2 (server time). In-memory.
package com.quaranex.meeff.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountApi {
    /** The device fields that login and sign-up send. */
    static final String[] DEVICE_FIELDS = {"os", "platform", "device", "pushToken", "deviceUniqueId", "deviceLanguage",
            "deviceRegion", "simRegion", "deviceGmtOffset", "deviceRooted", "deviceEmulator", "deviceEmulatorInfo", "appVersion"};

    private final LocalServer server;
    /** user id -> user JSON, as /user/info/v1 and login return it */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** "provider:providerId" -> user id */
    private final Map<String, String> logins = new ConcurrentHashMap<>();
    /** user id -> email password */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** user id -> the ids of the users it blocked */
    public final Map<String, JsonArray> blockedUsers = new ConcurrentHashMap<>();
    /** user id -> the device block of its last login or sign-up */
    public final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    AccountApi(LocalServer server) {
        this.server = server;
        for (String provider : new String[] {"email", "google", "facebook", "apple"}) {
            server.route("/user/register/" + provider + "/v4", call -> register(provider, call));
        }
        server.route("/user/checkEmail/v1", this::checkEmail);
        server.route("/user/login/v4", this::login);
        server.route("/user/info/v1", this::info);
        server.route("/user/logout/v2", this::logout);
        server.route("/user/leave/v1", this::leave);
        server.route("/user/edit/password/update/v1", this::updatePassword);
        // The profile editor's save (ProfileEditViewModel.sendUpdate): the path is a guess, the code names none.
        server.route("/user/edit/profile/v1", this::editProfile);
        server.route("/user/blockedbyuser/v1", this::blocked);
        server.route("/user/updatePushInfo/v1", call -> {
            devices.get(call.userId()).addProperty("pushToken", call.param("pushToken"));
            call.reply(new JsonObject());
        });
        server.route("/api/init/v2", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("server_now", System.currentTimeMillis());
            call.reply(response);
        });
    }

    /** Apple sends only its token; the others name the account by providerId. */
    private static String accountKey(String provider, LocalServer.Call call) {
        String id = "apple".equals(provider) ? call.param("providerToken") : call.param("providerId");
        if (id.isEmpty()) {
            throw new LocalServer.ApiError(400, "RequiredParamMissing", "providerId is required.");
        }
        return provider + ":" + ("email".equals(provider) ? id.toLowerCase() : id);
    }

    private void register(String provider, LocalServer.Call call) throws IOException {
        String key = accountKey(provider, call);
        if ("email".equals(provider) && call.param("providerToken").isEmpty()) {
            throw new LocalServer.ApiError(400, "RequiredParamMissing", "A password is required.");
        }
        String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        if (logins.putIfAbsent(key, userId) != null) {
            throw new LocalServer.ApiError(409, "AlreadyRegistered", "This account is already registered.");
        }
        JsonObject user = new JsonObject();
        user.addProperty("_id", userId);
        for (String field : new String[] {"name", "color", "nationalityCode", "description", "purpose", "purposeEtcDetail", "interest"}) {
            user.addProperty(field, call.param(field));
        }
        // Sign-up sends "M" or "F"; the user's "gender" is read as a boolean, true for male (User.isMale, the call partners' signalling info).
        if (!call.param("gender").isEmpty()) {
            user.addProperty("gender", "M".equals(call.param("gender")));
        }
        for (String field : new String[] {"birthYear", "birthMonth", "birthDay"}) {
            user.addProperty(field, call.param(field).isEmpty() ? 0 : Integer.parseInt(call.param(field)));
        }
        user.add("languageCodes", split(call.param("languages"), ",", false));
        user.add("languageLevels", split(call.param("levels"), ",", true));
        user.add("photoUrls", split(call.param("photos"), "|", false));
        String email = "email".equals(provider) ? call.param("providerId") : call.param("providerEmail");
        user.addProperty("email", email);
        user.addProperty("isEmailUser", "email".equals(provider));
        user.addProperty("isGoogleUser", "google".equals(provider));
        user.addProperty("isFacebookUser", "facebook".equals(provider));
        user.addProperty("isAppleUser", "apple".equals(provider));
        user.addProperty("created", java.time.Instant.now().toString());
        // Face verification is offered to every user (My page shows its entry).
        user.addProperty("isFaceVerifyVisible", true);
        // The explore filter's age range starts as the whole range the filter screen offers (18 to 100).
        int year = java.time.Year.now().getValue();
        user.addProperty("filterBirthYearFrom", year - 100);
        user.addProperty("filterBirthYearTo", year - 18);
        users.put(userId, user);
        if ("email".equals(provider)) {
            passwords.put(userId, call.param("providerToken"));
        }
        server.profiles.checkDevice(userId, call);
        saveDevice(userId, call);
        JsonObject response = new JsonObject();
        response.add("user", user);
        call.reply(response);
    }

    /** The sign-up's email step: an email that already names an account is refused. */
    private void checkEmail(LocalServer.Call call) throws IOException {
        String email = call.param("email");
        if (email.isEmpty()) {
            throw new LocalServer.ApiError(400, "RequiredParamMissing", "email is required.");
        }
        if (logins.containsKey("email:" + email.toLowerCase())) {
            throw new LocalServer.ApiError(409, "AlreadyRegistered", "This email is already registered.");
        }
        call.reply(new JsonObject());
    }

    /** With provider fields: a fresh login by credentials; without: the stored token logs in again. */
    private void login(LocalServer.Call call) throws IOException {
        String provider = call.param("provider");
        String userId;
        if (provider.isEmpty() && call.param("providerId").isEmpty() && call.param("providerToken").isEmpty()) {
            userId = call.userId();
        } else {
            userId = logins.get(accountKey(provider, call));
            if (userId == null || ("email".equals(provider) && !passwords.get(userId).equals(call.param("providerToken")))) {
                throw new LocalServer.ApiError(400, "LoginFailed", "The account or password does not match.");
            }
            JsonObject pending = server.profiles.checkDevice(userId, call);
            if (pending != null) {
                call.reply(403, pending);
                return;
            }
        }
        saveDevice(userId, call);
        JsonObject response = new JsonObject();
        response.addProperty("accessToken", server.issueToken(userId));
        response.add("user", users.get(userId));
        response.addProperty("hasFirstVisitor", false);
        call.reply(response);
    }

    private void info(LocalServer.Call call) throws IOException {
        call.userId();
        JsonObject user = users.get(call.param("userId"));
        if (user == null) {
            throw new LocalServer.ApiError(404, "UserNotFound", "No such user.");
        }
        JsonObject response = new JsonObject();
        response.add("user", user);
        call.reply(response);
    }

    private void logout(LocalServer.Call call) throws IOException {
        call.userId();
        server.tokens.remove(call.header(LocalServer.TOKEN_HEADER));
        call.reply(new JsonObject());
    }

    /** The account is removed with its logins and tokens. */
    private void leave(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        users.remove(userId);
        logins.values().removeIf(userId::equals);
        server.tokens.values().removeIf(userId::equals);
        call.reply(new JsonObject());
    }

    private void updatePassword(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        if (!call.param("oldPassword").equals(passwords.get(userId)) || call.param("password").isEmpty()) {
            throw new LocalServer.ApiError(400, "InvalidPassword", "The current password does not match.");
        }
        passwords.put(userId, call.param("password"));
        JsonObject response = new JsonObject();
        response.add("user", users.get(userId));
        call.reply(response);
    }

    /**
     * One profile section's fields in the editor's wire form go onto the user in the form User
     * reads: photos "a|b", birth "yyyy-MM-dd", languages "codes|levels" after the first (kept),
     * questions "id|base64 answer" joined by commas; the other fields are stored as sent.
     */
    private void editProfile(LocalServer.Call call) throws IOException {
        String userId = call.userId();
        JsonObject user = users.get(userId);
        JsonObject fields = call.json();
        for (String field : new String[] {"name", "color", "description", "interest", "purpose", "purposeEtcDetail", "voice",
                "height", "job", "education", "lifeStyle", "mbti", "constellation"}) {
            if (fields.has(field)) {
                user.add(field, fields.get(field));
            }
        }
        if (fields.has("photoUrls")) {
            user.add("photoUrls", split(call.param("photoUrls"), "|", false));
        }
        if (fields.has("birth")) {
            String[] birth = call.param("birth").split("-");
            user.addProperty("birthYear", Integer.parseInt(birth[0]));
            user.addProperty("birthMonth", Integer.parseInt(birth[1]));
            user.addProperty("birthDay", Integer.parseInt(birth[2]));
        }
        if (fields.has("languages")) {
            String[] parts = call.param("languages").split("\\|", -1);
            JsonArray codes = new JsonArray();
            JsonArray levels = new JsonArray();
            if (user.has("languageCodes") && user.getAsJsonArray("languageCodes").size() > 0) {
                codes.add(user.getAsJsonArray("languageCodes").get(0));
                JsonArray oldLevels = user.getAsJsonArray("languageLevels");
                levels.add(oldLevels != null && oldLevels.size() > 0 ? oldLevels.get(0).getAsInt() : 0);
            }
            codes.addAll(split(parts[0], ",", false));
            levels.addAll(split(parts.length > 1 ? parts[1] : "", ",", true));
            user.add("languageCodes", codes);
            user.add("languageLevels", levels);
        }
        if (fields.has("questions")) {
            JsonArray questions = new JsonArray();
            for (String entry : call.param("questions").split(",")) {
                int bar = entry.indexOf('|');
                if (bar > 0) {
                    JsonObject question = new JsonObject();
                    question.addProperty(entry.substring(0, bar), new String(
                            java.util.Base64.getMimeDecoder().decode(entry.substring(bar + 1).trim()), java.nio.charset.StandardCharsets.UTF_8));
                    questions.add(question);
                }
            }
            user.add("questions", questions);
        }
        JsonObject response = new JsonObject();
        response.add("user", user);
        call.reply(response);
    }

    /** POST blocks targetUserId; GET lists the blocked ids. */
    private void blocked(LocalServer.Call call) throws IOException {
        JsonArray list = blockedUsers.computeIfAbsent(call.userId(), id -> new JsonArray());
        if ("POST".equals(call.method)) {
            list.add(call.param("targetUserId"));
        }
        JsonObject response = new JsonObject();
        response.add("blockedUsers", list);
        call.reply(response);
    }

    private void saveDevice(String userId, LocalServer.Call call) {
        JsonObject device = new JsonObject();
        for (String field : DEVICE_FIELDS) {
            if (call.json().has(field)) {
                device.add(field, call.json().get(field));
            }
        }
        devices.put(userId, device);
        users.get(userId).addProperty("deviceGmtOffset", call.param("deviceGmtOffset"));
    }

    private static JsonArray split(String joined, String separator, boolean numbers) {
        JsonArray array = new JsonArray();
        for (String part : joined.split(java.util.regex.Pattern.quote(separator))) {
            if (!part.isEmpty()) {
                if (numbers) {
                    array.add(Integer.parseInt(part.trim()));
                } else {
                    array.add(part);
                }
            }
        }
        return array;
    }
}
