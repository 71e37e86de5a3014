/*
 * Builds every request to the app's API and sends it through one shared OkHttp client set up in
 * the static block. The per-endpoint methods fill a JsonParams or a HashMap and pass it to post,
 * sendGet or updatePendingDevice. These add the locale and, for authenticated calls, the login
 * token from the static authHandler, then hand the builder to enqueue. enqueue wraps the call with
 * Firebase performance timing and an ApiCallback that delivers the reply to the caller's
 * JsonCallback. uploadMultipart is the one path that builds and enqueues its own request against a
 * full URL.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.model.BaseData;
import com.quaranex.meeff.util.AuthHandler;
import com.quaranex.meeff.util.DeviceInfo;
import com.quaranex.meeff.util.Logg;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract with only static members, so everything here is reached through the class
 * itself, and all shared state lives in the static fields below.
 */
public abstract class RestClient {

    /**
     * post and sendGet read it only when isAuth is true, but updatePendingDevice reads it on every
     * call.
     */
    public static AuthHandler authHandler;
    /**
     * The content type given to the file part in uploadMultipart.
     */
    public static final MediaType octetStreamType = MediaType.get("application/octet-stream");
    /**
     * The content type of the JSON body built by post and updatePendingDevice.
     */
    public static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");
    /**
     * Read from the system property once, when the class loads, so a later change to the property
     * does not reach requests. Every path-based call is prefixed with it, while uploadMultipart
     * takes a full URL instead.
     */
    public static final String baseUrl = System.getProperty("meeff.api.baseUrl", "https://api.service.example");
    /**
     * Bound to the main looper when the class loads, so anything posted to it runs on the main
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Final and assigned only in the static block, which runs before any method of the class can
     * use it.
     */
    public static final OkHttpClient httpClient;

    static {
        // A single static client is shared by all calls, so every request uses the same connection
        // pool and the same interceptors. Each of the three timeouts is 60 seconds.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        // Interceptors run in the order they are added: ApiInterceptor runs before the logging
        // interceptor.
        httpClientBuilder.addInterceptor(new ApiInterceptor());

        // logging interceptor, kept at level NONE
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the logging interceptor records nothing. It stays in the chain only so that its
        // level can be raised.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        // No cache is set, so responses are never stored on disk and each request goes to the
        // network.
        httpClientBuilder.cache(null);

        // The client is built only after every setting and interceptor is on the builder.
        httpClient = new OkHttpClient(httpClientBuilder);
    }

    /**
     * Runs only when the remote flag "dev_debug_log" is on. It writes the URL and a Base64 copy of
     * the body to the error reporter. A null or empty body logs nothing, and any failure is
     * swallowed so that logging can never break a call.
     */
    public static void logRequestBody(Call call) {
        try {
            // The remote flag is read anew on every call rather than kept here.
            if (GlobalApplication.instance.getRemoteConfig().getBoolean("dev_debug_log")) {
                // write the request body to the crash log when debug logging is enabled
                RequestBody requestBody = call.request().body();
                Buffer buffer = new Buffer();
                if (requestBody != null) {
                    // writeTo copies the whole body into the in-memory buffer, so a large body is
                    // held in memory in full while it is logged.
                    requestBody.writeTo(buffer);
                }
                // readUtf8 drains the buffer into a String, and bytes that are not valid UTF-8 are
                // replaced rather than causing a throw.
                String detailRequestBody = buffer.readUtf8();
                if (!TextUtils.isEmpty(detailRequestBody)) {
                    // The URL is logged first, so the encoded body in the next log entry can be
                    // matched to its request.
                    ErrorReporter5.getInstance().log("url : " + call.request().url());
                    // The body is Base64-encoded, so logged JSON reaches the reporter as a single
                    // opaque line.
                    ErrorReporter5.getInstance().log(new String(Base64.encode(detailRequestBody.getBytes(), 0)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills in errorCode and errorMessage only where errorInfo lacks a non-empty value, so codes
     * the server already sent are kept. A null errorInfo yields a fresh object holding just the
     * two given values. A JSONException is logged and the partly filled object is still returned.
     */
    public static JSONObject organizeErrorJson(String errorCode, String errorMessage, JSONObject errorInfo) {
        if (errorInfo == null) {
            errorInfo = new JSONObject();
        }
        try {
            // optString gives an empty string for a missing key, so an absent value and an empty
            // value are both filled. Example: errorInfo {"errorCode":"E7"} with ("X", "failed")
            // keeps E7 and gains errorMessage "failed".
            if (TextUtils.isEmpty(errorInfo.optString("errorCode"))) {
                errorInfo.put("errorCode", errorCode);
            }

            if (TextUtils.isEmpty(errorInfo.optString("errorMessage"))) {
                errorInfo.put("errorMessage", errorMessage);
            }
        } catch (JSONException e) {
            Logg.d("RestClient", "organizeErrorJson - put exception");
        }
        // The object passed in is filled and returned itself, so the caller's errorInfo is changed
        // in place.
        return errorInfo;
    }

    /**
     * Action and enable go straight into the path, e.g. "/user/pendingdevice/<action>/true". The
     * token is always read, and it is attached only when non-empty.
     */
    public static void updatePendingDevice(String action, boolean enable, JsonCallback handler) {
        // The body carries nothing but the locale added below.
        JsonParams params = new JsonParams();
        String path = "/user/pendingdevice/" + action + "/" + enable;
        // authHandler is a static field, so it must be assigned before any call made from here, or
        // this throws NullPointerException.
        String token = authHandler.getLoginToken();
        try {
            // The current locale is read on every request, so a language switch in the app applies
            // from the next call.
            String language = GlobalApplication.instance.localeHandler.getCurrentLocale().getLanguage();
            // Chinese is sent as language plus country, e.g. "zh-TW", because the bare language
            // code cannot tell the scripts apart. All other languages are sent as the plain code.
            // Any failure while reading the locale is swallowed and the request goes out without a
            // locale.
            if (language.toLowerCase().equals("zh")) {
                language = DeviceInfo.language() + "-" + DeviceInfo.countryCode();
            }
            params.put("locale", language);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder requestBuilder = new Request.Builder();
        String jsonString = new Gson().toJson(params);
        // Unlike post, this sends PUT, with the same JSON content type.
        requestBuilder.method("PUT", RequestBody.create(jsonString, jsonMediaType));
        requestBuilder.url(baseUrl + path);

        try {
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.addHeader("Meeff-Access-Token", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        enqueue(requestBuilder, handler);
    }

    /**
     * Sends params as a JSON POST to baseUrl + path. isAuth decides whether the stored login token
     * is read at all, and a null or empty token leaves the header out either way. handler may be
     * null, as updatePushInfo and closePartnerRoom pass it, and it goes to ApiCallback unchanged.
     */
    public static void post(String path, JsonParams params, JsonCallback handler, boolean isAuth) {
        String token = null;
        if (isAuth) {
            // The token is read only for authenticated calls. Otherwise it stays null and no
            // header is sent.
            token = authHandler.getLoginToken();
        }
        try {
            String language = GlobalApplication.instance.localeHandler.getCurrentLocale().getLanguage();
            // Same locale rule as in updatePendingDevice. Note that this puts "locale" into the
            // caller's params object, so reusing params carries the value over.
            if (language.toLowerCase().equals("zh")) {
                language = DeviceInfo.language() + "-" + DeviceInfo.countryCode();
            }
            params.put("locale", language);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request.Builder requestBuilder = new Request.Builder();
        // Gson serialises params only after locale is put in, so the body includes locale whenever
        // it could be read.
        String jsonString = new Gson().toJson(params);
        requestBuilder.method("POST", RequestBody.create(jsonString, jsonMediaType));
        // path is joined to baseUrl by plain concatenation, so it must bring its own leading
        // slash, as every caller here does, e.g. "/edit/setAlarm/v1".
        requestBuilder.url(baseUrl + path);

        try {
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.addHeader("Meeff-Access-Token", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        enqueue(requestBuilder, handler);
    }

    /**
     * Builds the request and queues it without waiting. The method returns at once, and OkHttp
     * later calls ApiCallback on one of its own worker threads rather than the main thread.
     * responseListener may be null and is passed through as it is.
     */
    public static void enqueue(Request.Builder requestBuilder, JsonCallback responseListener) {
        Request request = requestBuilder.build();
        // Every JSON request goes through this one shared client, so its timeouts and interceptors
        // apply to all of them. The call is wrapped by FirebasePerfOkHttpClient so that network
        // timing gets recorded.
        FirebasePerfOkHttpClient.enqueue(new RealCall(httpClient, request, false), new ApiCallback(responseListener));
    }

    /**
     * Sends a GET with params as query parameters and the locale appended last. Example:
     * getTodayList(2) gives baseUrl + "/today/list/v1" with page=2 and limit=100 in the map's
     * iteration order, then locale, plus the token header since isAuth is true.
     */
    public static void sendGet(final String path, final HashMap params, JsonCallback listener, boolean isAuth) {
        String token = null;
        if (isAuth) {
            token = authHandler.getLoginToken();
        }
        // Joins the base URL and the path into one absolute URL before the query is built on it.
        String url = ToStringUtils.concatUrl(new StringBuilder(), baseUrl, path);
        // Throws if the combined string is not a valid HTTP URL.
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            // Keys and values are cast to String, so every entry must be a String pair. A null map
            // adds only the locale.
            for (Map.Entry pairs : (Set<Map.Entry>) params.entrySet()) {
                // A HashMap does not keep insertion order, so these parameters need not follow the
                // order callers put them in. A null value makes OkHttp add the bare key with no
                // "="; for example, getProfileVisits with a null visitId sends just "lastId".
                httpUrlBuilder.addQueryParameter((String) pairs.getKey(), (String) pairs.getValue());
            }
        }
        try {
            String lang = GlobalApplication.instance.localeHandler.getCurrentLocale().getLanguage();
            // In a GET request the locale is sent as a query parameter, not in a body. It is added
            // after the caller's params, so a caller-supplied "locale" is appended again rather
            // than replaced.
            if (lang.toLowerCase().equals("zh")) {
                lang = DeviceInfo.language() + "-" + DeviceInfo.countryCode();
            }
            httpUrlBuilder.addQueryParameter("locale", lang);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Request.Builder requestBuilder = new Request.Builder();
        // GET carries no body. The URL is set directly from the built HttpUrl instead of through a
        // string, so query values are encoded by the builder.
        requestBuilder.method("GET", null);
        requestBuilder.url(httpUrlBuilder.build());

        try {
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.addHeader("Meeff-Access-Token", token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        enqueue(requestBuilder, listener);
    }

    /**
     * Posts file as the form part named "file", plus each map entry as a text field, to the
     * absolute url. The reply reaches handler through WrappedResponseHandler kind 5.
     */
    public static void uploadMultipart(final String url, final Map paramMapStringMediaType, final File file, JsonCallback handler) {
        // A one-entry map, so the part loop below runs exactly once, for the key "file".
        Map<String, File> fileMap = new HashMap<String, File>();
        fileMap.put("file", file);
        WrappedResponseHandler wrappedHandler = new WrappedResponseHandler(handler, (byte) 5);

        MultipartBody.Builder multiPartBuilder = new MultipartBody.Builder();
        // Sets the multipart subtype before any parts are added, so it applies to the whole body.
        MediaType multiMediaType = MultipartBody.FORM;
        multiPartBuilder.setType(multiMediaType);
        if (paramMapStringMediaType != null) {
            // Each key is cast to String as well, so the map must hold only String keys and String
            // values.
            for (Object key : paramMapStringMediaType.keySet()) {
                // Values are cast to String. Despite the map's name, every value must be a String.
                multiPartBuilder.addFormDataPart((String) key, (String) (paramMapStringMediaType.get(key)));
            }
        }
        for (Object key : fileMap.keySet()) {
            // A missing file is skipped silently, and the request then holds only the text fields.
            if (fileMap.get(key).exists()) {
                String fileName = fileMap.get(key).getName();
                // A file body reads the file when the request is written, not here, so the file
                // must still be there when the upload actually runs.
                RequestBody fileBody = RequestBody.create(fileMap.get(key), octetStreamType);
                // createFormData sets the part's filename to the file's own name.
                multiPartBuilder.addPart(MultipartBody.Part.createFormData((String) key, fileName, fileBody));
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        // url must be a full HTTP or HTTPS address; an invalid one makes url() throw
        // IllegalArgumentException, and nothing is sent.
        requestBuilder.url(url);
        RequestBody requestBody = multiPartBuilder.build();
        requestBuilder.method("POST", requestBody);

        Request request = requestBuilder.build();
        // Uploads bypass the shared enqueue path; the same callback reads the reply around the
        // wrapped handler. The url is absolute and is not prefixed with baseUrl, and no access-token
        // header or locale is added.
        FirebasePerfOkHttpClient.enqueue(new RealCall(httpClient, request, false), new ApiCallback(wrappedHandler));
    }

    public static void getTosInfo(String tosVersion, JsonCallback listener) {
        // tosVersion goes straight into the path, and isAuth is false, so no login token is read.
        sendGet("/tos/info/v1/" + tosVersion, null, listener, false);
    }

    /**
     * The user's agreement to the third-party (offerwall) terms: {result, tos: {OFFERWALL: {status}}}.
     */
    public static void getThirdPartAppTermsInfo(String userId, JsonCallback listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        // userId is the only caller-given parameter, and sendGet adds locale after it.
        sendGet("/tos/thirdpart/info/v1", params, listener, true);
    }

    /** Records that the user agreed to the third-party (offerwall) terms. */
    public static void agreeThirdPartAppTerms(String userId, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.put("userId", userId);
        // The OFFERWALL flag is always true, so this call never sends a false value for it.
        params.putBoolean("OFFERWALL", true);
        post("/tos/thirdpart/agree/v1", params, listener, true);
    }

    /** The ruby quest's state: the user's rubies and the weekly quest with its sub-quests. */
    public static void eventQuest(JsonCallback listener) {
        // A null map, so the query holds only the locale.
        sendGet("/event/quest/v1", null, listener, true);
    }

    /**
     * Posts all of the user's filter settings in one request. JsonParams.putInt takes the value
     * first and the key second, the reverse of put and putBoolean.
     */
    public static void updateFilter(int genderType, int birthYearFrom, int birthYearTo, int distance, String language, boolean radioButtonFilterNation, String nationalityCode, String deniedNationalityCode, String filterPurposes, int filterMinProfileImageCount, boolean filterFaceVerifiedOnly, boolean filterRecentlyActiveOnly, JsonCallback lastResponseHandler) {
        final JsonParams params = new JsonParams();
        params.putInt(genderType, "filterGenderType");
        params.putInt(birthYearFrom, "filterBirthYearFrom");
        params.putInt(birthYearTo, "filterBirthYearTo");
        params.putInt(distance, "filterDistance");
        // language is sent even when empty, unlike the three optional codes below.
        params.put("filterLanguageCodes", language);
        // The boolean is sent as 1 or 0, not as true or false, to match the other integer filter
        // fields.
        params.putInt(radioButtonFilterNation ? 1 : 0, "filterNationalityBlock");

        // Optional filters are sent only when non-empty, so an empty value leaves the field out
        // instead of clearing it.
        if (!TextUtils.isEmpty(nationalityCode)) {
            params.put("filterNationalityCodes", nationalityCode);
        }
        if (!TextUtils.isEmpty(deniedNationalityCode)) {
            params.put("filterDeniedNationality", deniedNationalityCode);
        }
        if (!TextUtils.isEmpty(filterPurposes)) {
            params.put("filterPurposes", filterPurposes);
        }
        // The image count and both flags are always sent, whatever their values.
        params.putInt(filterMinProfileImageCount, "filterMinProfileImageCount");
        params.putBoolean("filterFaceVerifiedOnly", filterFaceVerifiedOnly);
        params.putBoolean("filterRecentlyActiveOnly", filterRecentlyActiveOnly);

        post("/user/updateFilter/v1", params, new WrappedResponseHandler(lastResponseHandler, (byte) 2), true);
    }

    public static void getTodayList(int page, JsonCallback responseListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 100 per request, and only the page number changes.
        params.put("limit", String.valueOf(100));
        sendGet("/today/list/v1", params, responseListener, true);
    }

    /**
     * Registers a new account from a provider token and the sign-up answers. Unlike the other
     * register calls it sends no providerId and no providerEmail, only providerToken. Like every
     * register call here it posts with isAuth false, so no stored login token is read.
     */
    public static void registerApple(String pushToken, String providerToken, String name, String gender, int birthYear, int birthMonth, int birthDay, String nationalityCode, String languages, String languageLevels, String intro, String photos, String color, String purpose, String purposeEtcDetail, String interestCategories, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.put("providerToken", providerToken);
        // The device block from os to appVersion is repeated in every register and login call
        // here, so a field added to one is missing from the others until it is added there too.
        params.put("os", DeviceInfo.osVersion());
        params.put("platform", "android");
        params.put("device", DeviceInfo.deviceModel());
        params.put("pushToken", pushToken);
        params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
        params.put("deviceLanguage", DeviceInfo.getLanguageCode());
        params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
        params.put("simRegion", DeviceInfo.getSimCountryCode());
        params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
        // The root and emulator checks go out as 1 or 0. deviceEmulatorInfo is added only when an
        // emulator is detected, so other devices never send that key.
        params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
        DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
        params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
        if (emulatorInfo.isEmulator) {
            params.put("deviceEmulatorInfo", emulatorInfo.info);
        }
        // appVersion ends the device block; everything after it comes from the sign-up answers.
        params.put("appVersion", DeviceInfo.appVersion());
        params.put("name", name);
        params.put("gender", gender);
        params.put("color", color);
        params.putInt(birthYear, "birthYear");
        params.putInt(birthMonth, "birthMonth");
        params.putInt(birthDay, "birthDay");
        params.put("nationalityCode", nationalityCode);
        params.put("languages", languages);
        params.put("levels", languageLevels);
        params.put("description", intro);
        // photos, languages, levels and interest arrive as finished strings and are sent
        // unchanged; no formatting happens here.
        params.put("photos", photos);
        params.put("purpose", purpose);
        params.put("purposeEtcDetail", purposeEtcDetail);
        params.put("interest", interestCategories);
        post("/user/register/apple/v4", params, listener, false);
    }

    public static void registerGoogle(String pushToken, String providerId, String providerToken, String providerEmail, String name, String gender, int birthYear, int birthMonth, int birthDay, String nationalityCode, String languages, String languageLevels, String intro, String photos, String color, String purpose, String purposeEtcDetail, String interestCategories, JsonCallback listener) {
        // Starts from a map that already holds the two provider entries, and the remaining fields
        // are added on top.
        final JsonParams params = MapUtils.newTwoEntryMap("providerId", providerId, "providerToken", providerToken);
        // providerEmail is added beside the two provider entries, which registerApple does not
        // send.
        params.put("providerEmail", providerEmail);
        params.put("os", DeviceInfo.osVersion());
        params.put("platform", "android");
        params.put("device", DeviceInfo.deviceModel());
        params.put("pushToken", pushToken);
        params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
        params.put("deviceLanguage", DeviceInfo.getLanguageCode());
        params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
        params.put("simRegion", DeviceInfo.getSimCountryCode());
        params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
        params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
        DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
        params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
        if (emulatorInfo.isEmulator) {
            params.put("deviceEmulatorInfo", emulatorInfo.info);
        }
        params.put("appVersion", DeviceInfo.appVersion());
        params.put("name", name);
        params.put("gender", gender);
        params.put("color", color);
        params.putInt(birthYear, "birthYear");
        params.putInt(birthMonth, "birthMonth");
        params.putInt(birthDay, "birthDay");
        params.put("nationalityCode", nationalityCode);
        params.put("languages", languages);
        params.put("levels", languageLevels);
        params.put("description", intro);
        params.put("photos", photos);
        params.put("purpose", purpose);
        params.put("purposeEtcDetail", purposeEtcDetail);
        params.put("interest", interestCategories);
        post("/user/register/google/v4", params, listener, false);
    }

    public static void registerEmail(String pushToken, String emailAddress, String password, String name, String gender, int birthYear, int birthMonth, int birthDay, String nationalityCode, String languages, String languageLevels, String intro, String photos, String color, String purpose, String purposeEtcDetail, String interestCategories, JsonCallback listener) {
        // The email address travels as providerId and the password as providerToken, the same keys
        // the token-based variants use; no providerEmail is sent.
        final JsonParams params = MapUtils.newTwoEntryMap("providerId", emailAddress, "providerToken", password);
        params.put("os", DeviceInfo.osVersion());
        params.put("platform", "android");
        params.put("device", DeviceInfo.deviceModel());
        params.put("pushToken", pushToken);
        params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
        params.put("deviceLanguage", DeviceInfo.getLanguageCode());
        params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
        params.put("simRegion", DeviceInfo.getSimCountryCode());
        params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
        params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
        DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
        params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
        if (emulatorInfo.isEmulator) {
            params.put("deviceEmulatorInfo", emulatorInfo.info);
        }
        params.put("appVersion", DeviceInfo.appVersion());
        params.put("name", name);
        params.put("gender", gender);
        params.put("color", color);
        params.putInt(birthYear, "birthYear");
        params.putInt(birthMonth, "birthMonth");
        params.putInt(birthDay, "birthDay");
        params.put("nationalityCode", nationalityCode);
        params.put("languages", languages);
        params.put("levels", languageLevels);
        params.put("description", intro);
        params.put("photos", photos);
        params.put("purpose", purpose);
        params.put("purposeEtcDetail", purposeEtcDetail);
        params.put("interest", interestCategories);
        post("/user/register/email/v4", params, listener, false);
    }

    /**
     * Sends the same fields in the same order as registerGoogle; only the path differs.
     */
    public static void registerFacebook(String pushToken, String providerId, String providerToken, String providerEmail, String name, String gender, int birthYear, int birthMonth, int birthDay, String nationalityCode, String languages, String languageLevels, String intro, String photos, String color, String purpose, String purposeEtcDetail, String interestCategories, JsonCallback listener) {
        final JsonParams params = MapUtils.newTwoEntryMap("providerId", providerId, "providerToken", providerToken);
        params.put("providerEmail", providerEmail);
        params.put("os", DeviceInfo.osVersion());
        params.put("platform", "android");
        params.put("device", DeviceInfo.deviceModel());
        params.put("pushToken", pushToken);
        params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
        params.put("deviceLanguage", DeviceInfo.getLanguageCode());
        params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
        params.put("simRegion", DeviceInfo.getSimCountryCode());
        params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
        params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
        DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
        params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
        if (emulatorInfo.isEmulator) {
            params.put("deviceEmulatorInfo", emulatorInfo.info);
        }
        params.put("appVersion", DeviceInfo.appVersion());
        params.put("name", name);
        params.put("gender", gender);
        params.put("color", color);
        params.putInt(birthYear, "birthYear");
        params.putInt(birthMonth, "birthMonth");
        params.putInt(birthDay, "birthDay");
        params.put("nationalityCode", nationalityCode);
        params.put("languages", languages);
        params.put("levels", languageLevels);
        params.put("description", intro);
        params.put("photos", photos);
        params.put("purpose", purpose);
        params.put("purposeEtcDetail", purposeEtcDetail);
        params.put("interest", interestCategories);
        post("/user/register/facebook/v4", params, listener, false);
    }

    public static void updatePushInfo() {
        // Takes the handler from GlobalApplication rather than from the static field. post then
        // reads the static field for the token, since isAuth is true, so both must be set.
        AuthHandler authHandler = GlobalApplication.instance.authHandler;
        final JsonParams params = new JsonParams();
        params.put("platform", "android");
        // The push token is read at call time, so this sends whichever token the handler holds
        // now.
        params.put("pushToken", authHandler.getPushToken());
        // A null handler means the response is not delivered to any caller.
        post("/user/updatePushInfo/v1", params, null, true);
    }

    /**
     * The argument names differ from the keys they fill: providerAccessToken is sent as
     * providerId, and providerRefreshToken as providerToken. Each of the three provider fields is
     * left out when null or empty.
     */
    public static void loginWithProvider(String providerMethod, String providerAccessToken, String providerRefreshToken, String pushToken, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        if (!TextUtils.isEmpty(providerMethod)) {
            params.put("provider", providerMethod);
        }
        if (!TextUtils.isEmpty(providerAccessToken)) {
            params.put("providerId", providerAccessToken);
        }
        if (!TextUtils.isEmpty(providerRefreshToken)) {
            params.put("providerToken", providerRefreshToken);
        }
        params.put("os", DeviceInfo.osVersion());
        params.put("platform", "android");
        params.put("device", DeviceInfo.deviceModel());
        // pushToken is put in even when null or empty, unlike the provider fields above.
        params.put("pushToken", pushToken);
        params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
        params.put("deviceLanguage", DeviceInfo.getLanguageCode());
        params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
        params.put("simRegion", DeviceInfo.getSimCountryCode());
        params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
        params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
        DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
        params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
        if (emulatorInfo.isEmulator) {
            params.put("deviceEmulatorInfo", emulatorInfo.info);
        }
        params.put("appVersion", DeviceInfo.appVersion());
        // The stored login token is attached only when all three provider fields are empty,
        // meaning a token-based re-login. Once any provider credential is given, the request goes
        // out without the access-token header, as a fresh login.
        boolean isAuthorized = TextUtils.isEmpty(providerMethod) && TextUtils.isEmpty(providerAccessToken) && TextUtils.isEmpty(providerRefreshToken);

        post("/user/login/v4", params, listener, isAuthorized);
    }

    /**
     * Logs in with an email address and password, and always posts with isAuth false, so no stored
     * login token is sent. The password comes in as an Editable and is copied out with getChars.
     */
    public static void loginWithEmail(String emailAddress, Editable password, String pushToken, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        // The password is copied out of the Editable into a char array sized to its length. A null
        // or empty Editable gives a zero-length array, so getChars is skipped and an empty
        // providerToken is sent.
        char[] emailPassword = new char[password != null ? password.length() : 0];
        if (emailPassword.length > 0) {
            password.getChars(0, emailPassword.length, emailPassword, 0);
        }

        try {
            params.put("provider", "email");
            params.put("providerId", emailAddress);
            params.put("providerToken", new String(emailPassword));
            params.put("os", DeviceInfo.osVersion());
            params.put("platform", "android");
            params.put("device", DeviceInfo.deviceModel());
            params.put("pushToken", pushToken);
            params.put("deviceUniqueId", DeviceInfo.deviceUniqueId());
            params.put("deviceLanguage", DeviceInfo.getLanguageCode());
            params.put("deviceRegion", DeviceInfo.getDeviceCountryCode());
            params.put("simRegion", DeviceInfo.getSimCountryCode());
            params.put("deviceGmtOffset", DeviceInfo.gmtOffset());
            params.putInt(DeviceInfo.isRooted() ? 1 : 0, "deviceRooted");
            DetectionResult emulatorInfo = DeviceInfo.emulatorInfo();
            params.putInt(emulatorInfo.isEmulator ? 1 : 0, "deviceEmulator");
            if (emulatorInfo.isEmulator) {
                params.put("deviceEmulatorInfo", emulatorInfo.info);
            }
            params.put("appVersion", DeviceInfo.appVersion());
            // post only queues the request, so the finally block below runs right after queuing,
            // before the request has been sent.
            post("/user/login/v4", params, listener, false);
        } finally {
            // Runs even if building params or posting throws, overwriting the local char copy. It
            // cannot reach the String already built from it and stored in params.
            Arrays.fill(emailPassword, '0');
        }

    }

    /**
     * Pages through profile visits: lastId is visitId, and pageSize sets the page length. All
     * three values are sent as text query parameters.
     */
    public static void getProfileVisits(String visitId, int pageSize, boolean isTabBlared, JsonCallback listener) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("lastId", visitId);
        // The key is spelled "isVisiable" and is sent as the strings "true" or "false".
        params.put("isVisiable", isTabBlared ? "true" : "false");

        sendGet("/user/profile/visit/list/v1", params, listener, true);
    }

    /**
     * Each flag is sent as 1 when true and 0 when false, and all four are sent on every call.
     */
    public static void setAlarm(boolean unpushAll, boolean unpushBoth, boolean unpushOne, boolean unpushChat, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.putInt(unpushAll ? 1 : 0, "unpushAll");
        params.putInt(unpushBoth ? 1 : 0, "unpushBoth");
        params.putInt(unpushOne ? 1 : 0, "unpushOne");
        params.putInt(unpushChat ? 1 : 0, "unpushChat");
        post("/edit/setAlarm/v1", params, listener, true);
    }

    /**
     * The six consent flags go under upper-case keys, and locale goes into the path rather than
     * the body.
     */
    public static void updateTos(String locale, boolean tos, boolean privacy, boolean location, boolean marketing, boolean nightReceivable, boolean isAgeOver15, final JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.putBoolean("TOS", tos);
        params.putBoolean("PRIVACY", privacy);
        params.putBoolean("LOCATION", location);
        params.putBoolean("MARKETING", marketing);
        params.putBoolean("NIGHT", nightReceivable);
        // Each flag is sent as a boolean as given, so a false value is sent too rather than left
        // out.
        params.putBoolean("AGE", isAgeOver15);

        // Falls back to a default handler so that the callback always has a non-null target.
        final JsonCallback handler = listener != null ? listener : new DefaultResponseHandler((byte) 1);

        // Uses the same path as getTosInfo, but with POST and without a token.
        post("/tos/info/v1/" + locale, params, handler, false);
    }

    /**
     * Joins the ids with commas and posts them as one userId field. Example: ["a", "b", "c"]
     * becomes "a,b,c", and a single id is sent as it is. Each element is cast to String, so a
     * non-String element throws ClassCastException, and a null list throws NullPointerException at
     * size().
     */
    public static void removeFromLounge(ArrayList userIdList, final JsonCallback handler) {

        // An empty list never reaches the server. The handler gets onSuccess(null) straight away,
        // so the handler must be non-null in that case and must accept a null response.
        if (userIdList.size() <= 0) {
            handler.onSuccess(null);
            return;
        }
        // change user id array into string (comma separated).
        String userIdString = (String) userIdList.get(0);
        for (int i = 1; i < userIdList.size(); i++) {
            userIdString = userIdString + "," + (String) userIdList.get(i);
        }

        final JsonParams params = new JsonParams();
        params.put("userId", userIdString);
        post("/lounge/remove/v1", params, handler, true);
    }

    /**
     * Asks for the user's own profile by the id of the locally loaded user. The reply reaches
     * handler through WrappedResponseHandler kind 0.
     */
    public static void getMyProfile(final JsonCallback handler) {
        BaseData myData = GlobalApplication.instance.dataHandler.getMe();
        // When no local user is loaded nothing is sent, and the handler is never called.
        if (myData != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            // userId comes from getId(), so the server is asked about the same user the app
            // already holds locally.
            params.put("userId", myData.getId());

            sendGet("/user/info/v1", params, new WrappedResponseHandler(handler, (byte) 0), true);
        }
    }

    public static void sendFacetalkSignaling(String facetalkId, String accId, String signalCmd, final JsonCallback handler) {
        // accId is sent as "cmd" and signalCmd as "data".
        final JsonParams params = MapUtils.newTwoEntryMap("roomId", facetalkId, "cmd", accId);
        params.put("data", signalCmd);

        post("/facetalk/signaling/v2", params, handler, true);
    }

    public static void requestVibeMeet(String accId, final JsonCallback handler) {
        final JsonParams params = new JsonParams();
        // accId is sent as targetId.
        params.put("targetId", accId);

        post("/facetalk/partner/vibemeet/v2", params, handler, true);
    }

    /**
     * The value passed as userId is sent under the key roomId.
     */
    public static void getPartnerInfo(String userId, final JsonCallback handler) {
        final JsonParams params = new JsonParams();
        params.put("roomId", userId);

        post("/facetalk/partner/info/v2", params, handler, true);
    }

    public static void closePartnerRoom(String userId) {
        final JsonParams params = new JsonParams();
        params.put("roomId", userId);
        // Fire-and-forget: no handler is given.
        post("/facetalk/partner/close/v2", params, null, true);
    }

    public static void getVoiceBloomInfo(JsonCallback listener) {
        HashMap params = new HashMap<>();
        // An empty map, so the query holds only the locale, just as a null map would.
        RestClient.sendGet("/voicebloom/info/v1", params, listener, true);
    }

    public static void sendVoiceBloomSignaling(String roomId, String cmd, String data, final JsonCallback handler) {
        // Uses the same three keys as sendFacetalkSignaling, but here each argument is sent under
        // its own name.
        final JsonParams params = MapUtils.newTwoEntryMap("roomId", roomId, "cmd", cmd);
        params.put("data", data);

        post("/voicebloom/signaling/v1", params, handler, true);
    }

    public static void getVoiceBloomPartnerInfo(String userId, final JsonCallback handler) {
        final JsonParams params = new JsonParams();
        params.put("roomId", userId);

        post("/voicebloom/partner/info/v1", params, handler, true);
    }

    public static void setVibeMeetSetting(boolean isEnable, boolean isSubscribe, JsonCallback listener) {
        JsonParams params = new JsonParams();
        // Both flags are always sent as booleans, not as 1 or 0.
        params.putBoolean("isEnable", isEnable);
        params.putBoolean("isSubscribe", isSubscribe);
        post("/facetalk/vibemeet/setting/v1", params, listener, true);
    }

    public static void getVibeMeetSetting(JsonCallback listener) {
        HashMap params = new HashMap<>();
        // Same path as setVibeMeetSetting, read with GET.
        RestClient.sendGet("/facetalk/vibemeet/setting/v1", params, listener, true);
    }

    /**
     * Sends no file data: the body holds path as category and a count fixed at 1.
     */
    public static void uploadMedia(String path, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.put("category", path);
        params.putInt(1, "count");

        post("/media/v1/upload", params, listener, true);
    }

    public static void verifyFaceLiveness(String sessionId, int verifiedCount, JsonCallback handler) {
        final JsonParams params = new JsonParams();
        // A null or empty sessionId leaves the key out rather than sending an empty string.
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // The server expects a one-based index, so a verifiedCount of 0 is sent as profileIndex 1.
        params.putInt(verifiedCount + 1, "profileIndex");

        // The reply reaches handler through WrappedResponseHandler kind 1.
        post("/user/faceliveness/verify/v1", params, new WrappedResponseHandler(handler, (byte)1), true);
    }

    public static void purchaseIab(String receipt, JsonCallback listener) {
        // receipt is sent as given, alongside platform android.
        final JsonParams params = MapUtils.newTwoEntryMap("receipt", receipt, "platform", "android");
        // Every receipt sent from here is flagged as a subscription.
        params.putBoolean("isSubscription", true);

        post("/shop/purchase/iab/v1", params, listener, true);
    }

    public static void buyItem(String itemId, String ticketId, String segmentName, JsonCallback listener) {
        final JsonParams params = MapUtils.newTwoEntryMap("itemId", itemId, "platform", "android");
        // The meta fields are left out only when null. Empty strings are still sent.
        if (ticketId != null) {
            params.put("meta1", ticketId);
        }
        if (segmentName != null) {
            params.put("meta2", segmentName);
        }
        post("/shop/buyItem/v2", params, new WrappedResponseHandler(listener, (byte)3), true);
    }

    /**
     * itemTypeName is sent as itemId. targetId is added only when userId is non-null, so an empty
     * string is still sent.
     */
    public static void useItem(String itemTypeName, String userId, JsonCallback successListener) {
        final JsonParams params = MapUtils.newTwoEntryMap("itemId", itemTypeName, "platform", "android");
        if (userId != null) {
            params.put("targetId", userId);
        }
        // The reply reaches successListener through WrappedResponseHandler kind 4, not directly.
        post("/shop/useItem/v1", params, new WrappedResponseHandler(successListener, (byte)4), true);
    }

    public static void reportUser(String category, String userId, String reportMessage, String roomId, final JsonCallback listener) {
        final JsonParams params = MapUtils.newTwoEntryMap("category", category, "userId", userId);
        // Unlike buyItem and useItem, the optional fields here are dropped when empty as well as
        // when null.
        if (!TextUtils.isEmpty(reportMessage)) {
            params.put("data", reportMessage);
        }
        if (!TextUtils.isEmpty(roomId)) {
            params.put("roomId", roomId);
        }

        post("/user/report/v2", params, listener, true);
    }

    public static void answerUndoable(String userID, boolean success, boolean specialLike, String message, JsonCallback listener) {
        final JsonParams params = new JsonParams();
        params.put("userId", userID);
        // isOkay and isSpecialLike go out as booleans, unlike the 1 and 0 that setAlarm sends.
        params.putBoolean("isOkay", success);
        params.put("platform", "android");
        params.putBoolean("isSpecialLike", specialLike);
        // The message is sent only together with a special like, and only when it is non-empty.
        if (specialLike && !TextUtils.isEmpty(message)) {
            params.put("specialLikeMessage", message);
        }
        post("/user/undoableAnswer/v5", params, listener, true);
    }

}
