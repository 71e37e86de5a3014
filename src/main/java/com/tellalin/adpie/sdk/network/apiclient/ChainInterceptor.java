/*
 * An OkHttp interceptor that forwards each request unchanged down the chain by delegating to
 * RetrofitClient.proceedChain; the cast expects OkHttp's RealInterceptorChain.
 */
package com.tellalin.adpie.sdk.network.apiclient;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ChainInterceptor implements Interceptor {
    public ChainInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return RetrofitClient.proceedChain((RealInterceptorChain) chain);
    }
}
