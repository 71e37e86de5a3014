/*
 * request turns an ApiRequest into an HTTP request, sends it asynchronously, wraps the outcome in
 * an ApiResponse and posts that to the main thread. A failure while building skips the network but
 * goes through the same delivery path. The callback then gets at most one call, chosen by
 * ApiResponse.success.
 */
package kr.mibemex.offerwall_sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends offerwall requests to the server at BASE_URL (system property ive.api.url) and reports
 * the answer on the main thread: success when the server says so, failure otherwise (also for
 * network errors and unreadable answers).
 */
public class ApiClient {
    /**
     * The base address is read once when the class loads, so setting the property later has no
     * effect.
     */
    public static final String BASE_URL = System.getProperty("ive.api.url", "https://api.offerwall.example");
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * The handler is bound to the main looper, so callbacks run on the UI thread whichever thread
     * the network layer answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ApiClient(Context context) {
    }

    public void request(final ApiRequest apiRequest, final ApiResponseHandler.ApiCallback callback) {
        Request request;
        try {
            request = build(apiRequest);
        } catch (Exception e) {
            // HTTP code 0 marks a request that never reached the server, and ApiResponse then
            // reports failure with the exception's text.
            deliver(apiRequest, new ApiResponse(0, null, e.getMessage()), callback);
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(apiRequest, new ApiResponse(0, null, e.getMessage()), callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse apiResponse;
                try {
                    // A missing body becomes an empty string, which JSONObject rejects, so such an
                    // answer ends up as "invalid response".
                    String body = response.body() != null ? response.body().string() : "";
                    apiResponse = new ApiResponse(response.code(), new JSONObject(body), null);
                } catch (Exception e) {
                    // The HTTP code is kept even when the body is not JSON, for example a 500
                    // answer carrying an HTML page.
                    apiResponse = new ApiResponse(response.code(), null, "invalid response");
                } finally {
                    response.close();
                }
                deliver(apiRequest, apiResponse, callback);
            }
        });
    }

    private static Request build(ApiRequest apiRequest) {
        // One trailing slash is dropped, so paths are expected to start with "/": a base ending in
        // "api/" and the path "/list" join as "api/list".
        String base = BASE_URL.endsWith("/") ? BASE_URL.substring(0, BASE_URL.length() - 1) : BASE_URL;
        HttpUrl url = HttpUrl.get(base + apiRequest.getPath());
        if (apiRequest.getMethod() == ApiRequest.HttpMethod.GET) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, String> e : apiRequest.getParams().entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
            return new Request.Builder().url(builder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : apiRequest.getParams().entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private void deliver(final ApiRequest apiRequest, final ApiResponse response,
                         final ApiResponseHandler.ApiCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs on the main thread, so with a null callback the response is
                // still built and posted, then dropped.
                if (callback == null) {
                    return;
                }
                if (response.success) {
                    callback.onIveApiSuccess(apiRequest, response);
                } else {
                    callback.onIveApiFail(apiRequest, response);
                }
            }
        });
    }
}
