package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.ws.RealWebSocket;

import org.json.JSONObject;

public abstract class ChatClient {

    public static ChannelMember currentUser;
    public static Context context;
    public static boolean initialized = false;
    public static boolean connected = false;
    public static final ConcurrentHashMap listeners = new ConcurrentHashMap<>();

    static {
        new Gson();
    }

    public static final LruCache cache = new LruCache<>(256);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static long lastActiveTime = 0;

    public static final TalkPlusReconnectTask reconnectTask = new TalkPlusReconnectTask();

    public static boolean isMissing(Object value, ResponseListener callback) {
        if (value == null) {
            if (callback != null) {
                callback.onError(50000, new Exception("Required data is null"));
            }
            return true;
        }
        return false;
    }

    public static boolean isLoggedIn(ResponseListener callback) {
        if (currentUser == null || currentUser.getUserId() == null) {
            if (callback != null) {
                callback.onError(50000, new Exception("auth failed"));
            }
            return false;
        }
        return true;
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    public static boolean isInitialized(ResponseListener callback) {
        if (!initialized) {
            if (callback != null) {
                callback.onError(50000, new Exception("init failed"));
            }
            return false;
        }
        return true;
    }

    public static void sendMessage(CrossFilterBinding request, ResponseListener callback) {
        Channel chatMessage = (Channel) request.message;
        if (isInitialized(callback) && isLoggedIn(callback) && !isMissing(chatMessage, callback)) {
            String channelId = chatMessage.getChannelId();
            String text = (String) request.text;
            SendMessageType messageType = (SendMessageType) request.messageType;
            String typeName;
            if (messageType == SendMessageType.TEXT) {
                typeName = "text";
            } else if (messageType == SendMessageType.HIDDEN) {
                typeName = "hidden";
            } else if (messageType == SendMessageType.CUSTOM) {
                typeName = "custom";
            } else {
                callback.onError(50000, new Exception("send failed (MessageType is required)"));
                return;
            }
            ArrayList mentions = (ArrayList) request.mentions;
            String parentMessageId = (String) request.parentMessageId;
            JsonParams data = (JsonParams) request.data;
            File file = (File) request.file;
            ContentType contentType = (ContentType) request.contentType;
            if (contentType == ContentType.TEXT) {
                SentMessageListener messagingCallback = new SentMessageListener(callback);
                String path = "/channels/" + channelId + "/messages/send";
                JsonParams params = MapUtils.newTwoEntryMap("text", text, "type", typeName);
                if (mentions != null && !mentions.isEmpty()) {
                    JsonArray mentionArray = new JsonArray();
                    int size = mentions.size();
                    for (int i = 0; i < size; i++) {
                        String mention = (String) mentions.get(i);
                        JsonElement value = mention == null ? JsonNull.INSTANCE : new JsonPrimitive(mention);
                        mentionArray.add(value);
                    }
                    params.add("mentions", mentionArray);
                }
                if (!TextUtils.isEmpty(parentMessageId)) {
                    params.put("parentMessageId", parentMessageId);
                }
                if (data != null) {
                    params.put("data", data);
                }
                TalkPlusHttp.postJson(path, params.toString(), new TalkPlusJsonListener(messagingCallback));
                return;
            } else if (contentType == ContentType.FILE) {
                SentMessageListener messagingCallback2 = new SentMessageListener(callback);
                String path = "/channels/" + channelId + "/messages/send";
                JsonParams params = MapUtils.newTwoEntryMap("text", text, "type", typeName);
                if (mentions != null && !mentions.isEmpty()) {
                    int size = mentions.size();
                    // Multipart fields are plain strings, so mentions are sent comma-separated
                    String joinedMentions = "";
                    for (int i = 0; i < size; i++) {
                        String mention = (String) mentions.get(i);
                        if (!TextUtils.isEmpty(joinedMentions)) {
                            joinedMentions = joinedMentions.concat(",");
                        }
                        joinedMentions = joinedMentions + mention;
                    }
                    params.put("mentions", joinedMentions);
                }
                if (!TextUtils.isEmpty(parentMessageId)) {
                    params.put("parentMessageId", parentMessageId);
                }
                if (data != null) {
                    params.put("data", data);
                }
                String fieldsJson = params.toString();
                TalkPlusJsonListener uploadHandler = new TalkPlusJsonListener(messagingCallback2);
                if (file != null && file.exists()) {
                    try {
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        JSONObject fields = new JSONObject(fieldsJson);
                        Iterator keys = fields.keys();
                        while (keys.hasNext()) {
                            String key = keys.next().toString();
                            builder.addFormDataPart(key, fields.get(key).toString());
                        }
                        String name = file.getName();
                        RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, fileBody);
                        builder.addPart(part);
                        MultipartBody multipartBody = builder.build();
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.method("POST", multipartBody);
                        requestBuilder.url(TalkPlusHttp.API_BASE_URL + path);
                        if (!TextUtils.isEmpty(TalkPlusHttp.authToken)) {
                            requestBuilder.addHeader("Authorization", "Bearer " + TalkPlusHttp.authToken);
                        }
                        if (!TextUtils.isEmpty(TalkPlusHttp.appId)) {
                            requestBuilder.addHeader("app-id", TalkPlusHttp.appId);
                        }
                        OkHttpClient client = TalkPlusHttp.HTTP_CLIENT;
                        Request httpRequest = requestBuilder.build();
                        FirebasePerfOkHttpClient.enqueue(new RealCall(client, httpRequest, false),
                                new TalkPlusCallback(uploadHandler));
                        return;
                    } catch (Exception e) {
                        uploadHandler.onError(0, e);
                        return;
                    }
                }
                uploadHandler.onError(0, new Exception("File is null or does not exist."));
                return;
            } else {
                callback.onError(50000, new Exception("send failed (ContentType is required)"));
                return;
            }
        }
    }

    public static void disconnect() {
        connected = false;
        try {
            RealWebSocket socket = (RealWebSocket) ApiConfig.notificationsSocket;
            if (socket != null) {
                socket.close(1000, null);
                socket.cancel();
            }
            ApiConfig.notificationsSocket = null;
        } catch (Exception ignored) {
        }
        mainHandler.removeCallbacks(reconnectTask);
    }

    public static void login(LoginRequest loginRequest) {
        if (isInitialized(null)) {
            String userId = loginRequest.userId;
            String loginToken = loginRequest.token;
            String profileImageUrl = loginRequest.photoUrl;
            String username = loginRequest.nickname;
            if (!isMissing(userId, null)) {
                String deviceId = DeviceUtils.getDeviceId(context);
                AuthType loginType = loginRequest.authType;
                if (loginType == AuthType.ANONYMOUS) {
                    TalkPlusLoginSession clientSession = new TalkPlusLoginSession();
                    JsonParams params = MapUtils.newTwoEntryMap("userId", userId, "deviceId", deviceId);
                    params.put("deviceType", "aos");
                    params.put("sdkVersion", "0.5.4");
                    if (!TextUtils.isEmpty(username)) {
                        params.put("username", username);
                    }
                    if (!TextUtils.isEmpty(profileImageUrl)) {
                        params.put("profileImageUrl", profileImageUrl);
                    }
                    TalkPlusHttp.postJson("/users/login/anonymous", params.toString(), new TalkPlusLoginListener(clientSession));
                } else if (loginType == AuthType.TOKEN && !TextUtils.isEmpty(loginToken)) {
                    TalkPlusLoginSession clientSession2 = new TalkPlusLoginSession();
                    JsonParams params2 = MapUtils.newTwoEntryMap("userId", userId, "loginToken", loginToken);
                    params2.put("deviceId", deviceId);
                    params2.put("deviceType", "aos");
                    params2.put("sdkVersion", "0.5.4");
                    if (!TextUtils.isEmpty(username)) {
                        params2.put("username", username);
                    }
                    if (!TextUtils.isEmpty(profileImageUrl)) {
                        params2.put("profileImageUrl", profileImageUrl);
                    }
                    TalkPlusHttp.postJson("/users/login/token", params2.toString(), new TalkPlusLoginListener(clientSession2));
                }
            }
        }
    }

    public static void broadcast(JsonParams json) {
        Iterator it = listeners.values().iterator();
        Channel chatMessage = new Channel(json);
        runOnMain(new ChannelEventNotifier(it, chatMessage, (byte) 3));
    }
}
