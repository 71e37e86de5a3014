/*
 * Builds one shared Retrofit-style instance in a static initializer, backed by an OkHttpClient
 * with fixed timeouts, a pass-through ChainInterceptor and a BASIC-level logging interceptor, and
 * hands out ApiService implementations from it. proceedChain is the body of ChainInterceptor: it
 * proceeds the chain and rethrows any failure unchanged.
 */
package com.tellalin.adpie.sdk.network.apiclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.RetrofitBuilder;
import unnamed.RetrofitInstance;

final class RetrofitClient {
    /**
     * Created once when the class is first used; if building it fails, the class fails to
     * initialise and api() cannot be called.
     */
    private static final RetrofitInstance retrofit;

    static {
        RetrofitBuilder builder = new RetrofitBuilder();
        builder.baseUrl("https://api.ads-service.example");
        OkHttpClient client = buildOkHttpClient();
        Objects.requireNonNull(client, "client == null");
        builder.client = client;
        retrofit = builder.build();
    }

    public RetrofitClient() {
    }

    /**
     * runChain declares IOException, but ChainInterceptor.intercept declares none, so sneakyThrow
     * rethrows the original throwable without wrapping it.
     */
    public static Response proceedChain(RealInterceptorChain chain) {
        try {
            return runChain(chain);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static ApiService api() {
        return (ApiService) retrofit.create(ApiService.class);
    }

    private static OkHttpClient buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.a(2L, TimeUnit.SECONDS);
        builder.b(4L, TimeUnit.SECONDS);
        builder.c(4L, TimeUnit.SECONDS);
        ArrayList<Interceptor> interceptors = builder.c;
        // ChainInterceptor is added before the logging interceptor, so it runs first for each
        // request.
        interceptors.add(new ChainInterceptor());

        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC;
            interceptors.add(loggingInterceptor);
        } catch (ClassNotFoundException e) {
        }

        return new OkHttpClient(builder);
    }

    private static Response runChain(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /**
     * Because T is erased, the cast checks nothing and the original throwable leaves unchanged,
     * checked or not; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }
}
