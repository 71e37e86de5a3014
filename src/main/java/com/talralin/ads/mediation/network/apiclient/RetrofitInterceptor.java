/*
 * Passes every request on unchanged through RetrofitClient.runInterceptor, which lets checked
 * IOExceptions escape this undeclared intercept.
 */
package com.talralin.ads.mediation.network.apiclient;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class RetrofitInterceptor
        implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return RetrofitClient.runInterceptor((RealInterceptorChain) chain);
    }

}
