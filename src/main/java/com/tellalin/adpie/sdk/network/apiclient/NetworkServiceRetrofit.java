/*
 * Runs asynchronous GET and form POST requests through RetrofitClient's shared service and reports
 * each outcome to a caller-supplied Android Handler as a Message. Success is what 200 with the
 * response text as obj, and failure is what -1. An empty URL fails at once on the calling thread;
 * otherwise the call is enqueued and the result message is sent from its callback. Request bodies
 * and media types are built by reflection, so either of two OkHttp factory names or argument
 * orders is accepted. Exceptions and Errors raised while starting a request, and exceptions while
 * reading a response, end in a failure message rather than propagating.
 */
package com.tellalin.adpie.sdk.network.apiclient;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tellalin.adpie.sdk.AdPieSDK;
import com.tellalin.adpie.sdk.util.AdPieLog;

import java.nio.charset.Charset;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.ApiCall;
import unnamed.BundleDecoder;
import unnamed.CallResponse;
import unnamed.CallbackListener;
import unnamed.HashUtils;
import unnamed.StringHelper;

public class NetworkServiceRetrofit {
    public static final String TAG = "NetworkServiceRetrofit";

    public NetworkServiceRetrofit() {
    }

    /**
     * Looks up a static one-String factory named b on MediaType and, only if that method does not
     * exist, one named c, then invokes whichever is found with the content type. Other reflection
     * failures and a failed fallback go to BundleDecoder.throwIllegalStateWithCause; the trailing
     * null is returned only if that call returns normally.
     */
    private MediaType mediaType(String param) {
        try {
            return (MediaType) MediaType.class.getMethod("b", String.class).invoke((Object) null, param);
        } catch (NoSuchMethodException e) {
            try {
                return (MediaType) MediaType.class.getMethod("c", String.class).invoke((Object) null, param);
            } catch (Exception fallbackError) {
                BundleDecoder.throwIllegalStateWithCause("No MediaType.get/parse available in this OkHttp", fallbackError);
            }
        } catch (Exception e) {
            BundleDecoder.throwIllegalStateWithCause("Failed to create MediaType reflectively", e);
        }

        return null;
    }

    /**
     * Failure carries only what -1 and no payload; with a null handler the outcome is silently
     * dropped.
     */
    private void notifyFailure(Handler handler) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, -1));
        }

    }

    /**
     * Success uses what 200 and carries the response text, possibly empty, as obj.
     */
    private void notifySuccess(Handler handler, String message) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 200, message));
        }

    }

    /**
     * Tries the static create(MediaType, byte[]) first and, only if no such method exists,
     * create(byte[], MediaType), since the two differ just in argument order; errors are handled
     * as in mediaType.
     */
    private RequestBody requestBody(byte[] bytes, MediaType type) {
        try {
            return (RequestBody) RequestBody.class.getMethod("create", MediaType.class, byte[].class).invoke((Object) null, type, bytes);
        } catch (NoSuchMethodException e) {
            try {
                return (RequestBody) RequestBody.class.getMethod("create", byte[].class, MediaType.class).invoke((Object) null, bytes, type);
            } catch (Exception fallbackError) {
                BundleDecoder.throwIllegalStateWithCause("No compatible RequestBody.create(...) found", fallbackError);
            }
        } catch (Exception e) {
            BundleDecoder.throwIllegalStateWithCause("Failed to invoke RequestBody.create reflectively", e);
        }

        return null;
    }

    public void get(final String url, final Handler handler) {
        try {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                AdPieLog.d(TAG, "[GET]<<start>>" + url);
            }

            // An empty or null URL fails before any request is built, so the failure message is
            // sent before get returns.
            if (TextUtils.isEmpty(url)) {
                this.notifyFailure(handler);
            } else {
                // No headers or query parameters are added, so everything must already be in the
                // URL.
                RetrofitClient.api().get(url, Collections.EMPTY_MAP, Collections.EMPTY_MAP).enqueue(new CallbackListener<ResponseBody>() {
                    @Override
                    public void onFailure(ApiCall<ResponseBody> call, Throwable error) {
                        if (HashUtils.isDebugEnabled()) {
                            AdPieLog.e(NetworkServiceRetrofit.TAG, "[GET]<<finish>>" + url + " -> error", error);
                        }
                        notifyFailure(handler);
                    }

                    @Override
                    public void onResponse(ApiCall<ResponseBody> call, CallResponse<ResponseBody> response) {
                        try {
                            // Only status exactly 200 counts as success; any other code, such as
                            // 201 or 204, is reported as a failure.
                            if (response.rawResponse.d == 200) {
                                ResponseBody responseBody = response.body;
                                // A 200 with no body is still a success, delivered as an empty
                                // string.
                                String responseText = "";
                                if (responseBody != null) {
                                    // Reading the body can throw; the catch below turns that into
                                    // a failure message instead of a success.
                                    responseText = responseBody.string();
                                }

                                if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                                    AdPieLog.d(NetworkServiceRetrofit.TAG, "[GET]<<finish>>" + url + "<<response>>" + response);
                                }

                                notifySuccess(handler, responseText);
                            } else {
                                if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                                    AdPieLog.d(NetworkServiceRetrofit.TAG, "[GET]<<finish>>" + url + "<<code>>" + response.rawResponse.d);
                                }
                                notifyFailure(handler);
                            }

                        } catch (Exception e) {
                            if (HashUtils.isDebugEnabled()) {
                                AdPieLog.e(NetworkServiceRetrofit.TAG, e);
                            }
                            notifyFailure(handler);
                        }
                    }
                });
            }
        } catch (Error e) {
            if (HashUtils.isDebugEnabled()) {
                AdPieLog.e(TAG, "[GET]" + url + " -> Error", e);
            }
            notifyFailure(handler);
        } catch (Exception e) {
            if (HashUtils.isDebugEnabled()) {
                AdPieLog.e(TAG, "[GET]" + url + " -> Exception", e);
            }
            notifyFailure(handler);
        }
    }

    public void post(final String url, String query, final Handler handler) {
        try {
            if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                AdPieLog.d(TAG, "[POST]<<start>>" + url);
            }

            if (TextUtils.isEmpty(url)) {
                this.notifyFailure(handler);
            } else {
                // A null query is sent as an empty body rather than failing.
                String safeQuery = query;
                if (query == null) {
                    safeQuery = "";
                }

                // Once this point is passed, the outer catch blocks log the empty string instead
                // of null.
                query = safeQuery;
                // The query is sent as-is in UTF-8 under a form-urlencoded content type, so it
                // must already be encoded by the caller, for example a=1&b=x%20y.
                RequestBody body = this.requestBody(safeQuery.getBytes(Charset.forName("UTF-8")), this.mediaType("application/x-www-form-urlencoded; charset=utf-8"));
                // The anonymous callback needs an effectively final copy, because query is
                // reassigned above.
                final String finalEncodedQuery = safeQuery;
                RetrofitClient.api().postBody(url, Collections.EMPTY_MAP, body).enqueue(new CallbackListener<ResponseBody>() {
                    @Override
                    public void onFailure(ApiCall<ResponseBody> call, Throwable error) {
                        if (HashUtils.isDebugEnabled()) {
                            AdPieLog.e(NetworkServiceRetrofit.TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedQuery + " -> error", error);
                        }
                        notifyFailure(handler);
                    }

                    @Override
                    public void onResponse(ApiCall<ResponseBody> call, CallResponse<ResponseBody> response) {
                        try {
                            if (response.rawResponse.d == 200) {
                                ResponseBody responseBody = response.body;
                                String responseText = "";
                                if (responseBody != null) {
                                    responseText = responseBody.string();
                                }

                                if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                                    // Unlike get, which logs the response object, the success log
                                    // here includes the posted parameters and the response text.
                                    AdPieLog.d(NetworkServiceRetrofit.TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedQuery + "<<response>>" + responseText);
                                }

                                notifySuccess(handler, responseText);
                            } else {
                                if (AdPieSDK.getInstance().getConfiguration().isAdpieSdkLog()) {
                                    AdPieLog.d(NetworkServiceRetrofit.TAG, "[POST]<<finish>>" + url + "<<param>>" + finalEncodedQuery + "<<code>>" + response.rawResponse.d);
                                }
                                notifyFailure(handler);
                            }

                            return;
                        } catch (Exception e) {
                            if (HashUtils.isDebugEnabled()) {
                                AdPieLog.e(NetworkServiceRetrofit.TAG, e);
                            }

                            notifyFailure(handler);
                        }
                    }
                });
            }
        } catch (Error e) {
            if (HashUtils.isDebugEnabled()) {
                AdPieLog.e(TAG, StringHelper.concatFive("[POST]", url, "<<param>>", query, " -> Error"), e);
            }
            notifyFailure(handler);
        } catch (Exception e) {
            if (HashUtils.isDebugEnabled()) {
                AdPieLog.e(TAG, StringHelper.concatFive("[POST]", url, "<<param>>", query, " -> Exception"), e);
            }
            notifyFailure(handler);
        }
    }
}
