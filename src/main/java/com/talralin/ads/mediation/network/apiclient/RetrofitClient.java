/*
 * Holds one Retrofit instance, built when the class initializes, and hands out ApiService proxies
 * from it. Its OkHttp client has short timeouts and runs RetrofitInterceptor, whose work is routed
 * back through runInterceptor here, ahead of an optional basic request logger.
 */
package com.talralin.ads.mediation.network.apiclient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

final class RetrofitClient {
    private static final Retrofit retrofit;

    static {
        // The base URL comes from the adx.mediation.url system property when it is set. Calls pass
        // their own URL through @Url, which replaces the base whenever it is absolute.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("adx.mediation.url", "https://www.mediation.example"))
                .client(buildOkHttpClient())
                .build();
    }

    private static OkHttpClient buildOkHttpClient() {
        // Limits connecting to 2 seconds and each read or write to 4. Interceptors run in the
        // order added, so RetrofitInterceptor sees each request before the logger.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(2L, TimeUnit.SECONDS)
                .readTimeout(4L, TimeUnit.SECONDS)
                .writeTimeout(4L, TimeUnit.SECONDS)
                .addInterceptor(new RetrofitInterceptor());

        // request logging is optional and skipped when the logging artifact is absent
        try {
            Class.forName("okhttp3.logging.HttpLoggingInterceptor");
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.level(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(interceptor);
        } catch (ClassNotFoundException ignore) {
        }

        return builder.build();
    }

    public static Response runInterceptor(RealInterceptorChain chain) {
        try {
            // Forwards the request unchanged. Any Throwable, including a checked IOException, is
            // rethrown as-is.
            return proceed(chain);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Response proceed(final Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves unchanged. The RuntimeException return type lets callers write
        // throw, which ends the path for the compiler.
        throw (T) thrown;
    }

    public RetrofitClient() {
    }

    public static ApiService api() {
        // Each call builds a fresh proxy from the shared Retrofit.
        return retrofit.create(ApiService.class);
    }

}
