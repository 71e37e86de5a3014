package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.connection.RealCall;

public abstract class TalkPlusHttp {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
    public static final OkHttpClient HTTP_CLIENT;
    public static final Gson GSON = new Gson();
    // The chat server's address is a setting (the local replacement in tests and the start).
    public static final String API_BASE_URL = System.getProperty("meeff.talkplus.baseUrl", "https://api.talkplus.io/v1.4");
    public static final String WS_BASE_URL = System.getProperty("meeff.talkplus.wsUrl", "wss://ws.api.talkplus.io/v1.4");
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static String deviceToken = null;
    public static String authToken = null;
    public static String appId = null;

    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.pingInterval(5L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        HTTP_CLIENT = builder.build();
    }

    public static void postJson(String path, String json, ResponseListener callback) {
        Request.Builder builder = new Request.Builder();
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, json);
        builder.method("POST", body);
        builder.url(API_BASE_URL + path);
        if (!TextUtils.isEmpty(authToken)) {
            builder.addHeader("Authorization", "Bearer " + authToken);
        }
        if (!TextUtils.isEmpty(appId)) {
            builder.addHeader("app-id", appId);
        }
        Request request = builder.build();
        FirebasePerfOkHttpClient.enqueue(new RealCall(HTTP_CLIENT, request, false),
                new TalkPlusCallback(callback));
    }
}
