/*
 * Sends GET and POST requests through the shared Retrofit client and reports each outcome to a
 * caller's Handler as a Message. Success carries what 200 with the body string as obj, and failure
 * carries what -1 with no payload. Calls are enqueued asynchronously, so both methods return
 * before any response arrives. A blank URL, a non-200 status, a body-read error, a transport
 * failure or a throw while building the call each end in a failure message when a handler is
 * given. POST bodies are built by reflection over OkHttp's MediaType and RequestBody factories, so
 * one code path serves whichever factory signatures the linked library exposes.
 */
package com.talralin.ads.mediation.network.apiclient;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talralin.ads.mediation.MediationSDK;
import com.talralin.util.ADXLogUtil;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.talralin.util.BundleDecoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talralin.util.StringHelper;

public class NetworkServiceRetrofit {

    public static final String TAG = "NetworkServiceRetrofit";

    /**
     * Sends no extra headers and an empty query map, so the URL must already carry any query
     * string. A null or empty URL fails at once without touching the network.
     */
    public void get(String url, Handler handler) {
        try {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.d(TAG, "[GET]<<start>>" + url);
            }

            if (TextUtils.isEmpty(url)) {
                notifyFailure(handler);
                return;
            }

            RetrofitClient.api()
                    .get(url, Collections.emptyMap(), Collections.emptyMap())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> it) {
                            try {
                                // Only status exactly 200 counts as success, so a 201 or 204 is
                                // reported as failure. A missing body yields an empty string
                                // rather than null, so a success message carries a String.
                                if (it.code() == 200) {
                                    String body = (it.body() != null) ? it.body().string() : "";
                                    if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                                        ADXLogUtil.d(TAG, "[GET]<<finish>>" + url + "<<response>>" + it);
                                    }
                                    notifySuccess(handler, body);
                                } else {
                                    if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                                        ADXLogUtil.d(TAG, "[GET]<<finish>>" + url + "<<code>>" + it.code());
                                    }
                                    notifyFailure(handler);
                                }
                            } catch (Exception t) {
                                // Reached when reading or handling the response throws, for
                                // example an IOException from string() while the body streams in;
                                // it becomes a failure message.
                                if (StringHelper.isSdkLogEnabled())
                                    ADXLogUtil.e(TAG, t);
                                notifyFailure(handler);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if (StringHelper.isSdkLogEnabled()) {
                                ADXLogUtil.e(TAG, "[GET]<<finish>>" + url + " -> error", t);
                            }
                            notifyFailure(handler);
                        }
                    });
        } catch (Exception t) {
            // Covers throws while building or enqueuing the call, including Errors, so they become
            // a failure message instead of reaching the caller.
            if (StringHelper.isSdkLogEnabled()) {
                ADXLogUtil.e(TAG, "[GET]" + url + " -> Exception", t);
            }
            notifyFailure(handler);
        } catch (Error t) {
            if (StringHelper.isSdkLogEnabled()) {
                ADXLogUtil.e(TAG, "[GET]" + url + " -> Error", t);
            }
            notifyFailure(handler);
        }
    }

    /**
     * encodedParam is sent verbatim as the body, so it must already be form-encoded, for example
     * a=1&b=x%20y. A null value becomes an empty body.
     */
    public void post(String url, String encodedParam, Handler handler) {
        try {
            if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                ADXLogUtil.d(TAG, "[POST]<<start>>" + url);
            }

            if (TextUtils.isEmpty(url)) {
                notifyFailure(handler);
                return;
            }

            if (encodedParam == null) encodedParam = "";
            // The callback can capture only an effectively final variable, and encodedParam is
            // reassigned just above, hence this copy.
            final String finalEncodedParam = encodedParam;

            // Posts pre-encoded bytes through postBody rather than postForm, so the caller's
            // string is not encoded a second time. The content type still marks the body as a
            // UTF-8 form.
            final RequestBody body = requestBody(
                    finalEncodedParam.getBytes(StandardCharsets.UTF_8),
                    mediaType("application/x-www-form-urlencoded; charset=utf-8")
            );

            RetrofitClient.api()
                    .postBody(url, Collections.emptyMap(), body)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> it) {
                            try {
                                // Same status rule as get. Here the body text is read once into
                                // resp and reused both for logging and for the message.
                                if (it.code() == 200) {
                                    String resp = (it.body() != null) ? it.body().string() : "";
                                    if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                                        ADXLogUtil.d(TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedParam + "<<response>>" + resp);
                                    }
                                    notifySuccess(handler, resp);
                                } else {
                                    if (MediationSDK.getInstance().getConfiguration().isSdkLog()) {
                                        ADXLogUtil.d(TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedParam + "<<code>>" + it.code());
                                    }
                                    notifyFailure(handler);
                                }
                            } catch (Exception t) {
                                if (StringHelper.isSdkLogEnabled())
                                    ADXLogUtil.e(TAG, t);
                                notifyFailure(handler);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            if (StringHelper.isSdkLogEnabled())
                                ADXLogUtil.e(TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedParam + " -> error", t);
                            notifyFailure(handler);
                        }
                    });
        } catch (Exception t) {
            // Uses encodedParam because the throw may come before the final copy exists. Past the
            // null check, encodedParam is already non-null.
            if (StringHelper.isSdkLogEnabled()) {
                ADXLogUtil.e(TAG, StringHelper.concat("[POST]", url, "<<param>>", encodedParam, " -> Exception"), t);
            }
            notifyFailure(handler);
        } catch (Error t) {
            if (StringHelper.isSdkLogEnabled()) {
                ADXLogUtil.e(TAG, StringHelper.concat("[POST]", url, "<<param>>", encodedParam, " -> Error"), t);
            }
            notifyFailure(handler);
        }
    }

    /**
     * A null handler means no callback is wanted, so the result is dropped. Message.obtain takes a
     * pooled Message with what 200 and the body as obj.
     */
    private void notifySuccess(Handler handler, String resp) {
        if (handler == null) return;
        Message m = Message.obtain(handler, 200, resp);
        handler.sendMessage(m);
    }

    private void notifyFailure(Handler handler) {
        if (handler == null) return;
        // Failure messages use what -1 and carry no obj, so receivers tell the outcome apart by
        // what alone.
        Message m = Message.obtain(handler, -1);
        handler.sendMessage(m);
    }

    /**
     * Looks up a static one-argument String factory on MediaType, trying "get" and then "parse", and
     * uses whichever exists. If neither exists, the failure goes to
     * BundleDecoder.throwIllegalStateWithCause. The null return is reached only if that call
     * returns normally.
     */
    private MediaType mediaType(String type) {
        try {
            // invoke receives a null target because get and parse are static factories.
            return (MediaType) MediaType.class.getMethod("get",
                    new Class<?>[]{String.class}).invoke(null, type);
        } catch (ReflectiveOperationException e) {
            try {
                return (MediaType) MediaType.class.getMethod("parse",
                        new Class<?>[]{String.class}).invoke(null, type);
            } catch (ReflectiveOperationException ex) {
                BundleDecoder.throwIllegalStateWithCause("No MediaType.get/parse available in this OkHttp", ex);
                return null;
            }
        }
    }

    /**
     * Tries create(MediaType, byte[]) first. Only a NoSuchMethodException falls through to the
     * reversed create(byte[], MediaType). Any other reflective failure, such as an
     * InvocationTargetException from inside create, goes straight to BundleDecoder without trying
     * the second form.
     */
    private RequestBody requestBody(byte[] bytes, MediaType mt) {
        try {
            return (RequestBody) RequestBody.class.getMethod("create",
                    new Class<?>[]{MediaType.class, byte[].class}).invoke(null, mt, bytes);
        } catch (NoSuchMethodException ignore) {
        } catch (ReflectiveOperationException e) {
            BundleDecoder.throwIllegalStateWithCause("Failed to invoke RequestBody.create reflectively", e);
            return null;
        }

        try {
            // Reached only when the first parameter order is absent from the linked RequestBody.
            return (RequestBody) RequestBody.class.getMethod("create",
                    new Class<?>[]{byte[].class, MediaType.class}).invoke(null, bytes, mt);
        } catch (ReflectiveOperationException e) {
            BundleDecoder.throwIllegalStateWithCause("No compatible RequestBody.create(...) found", e);
            return null;
        }
    }
}
