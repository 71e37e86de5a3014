/*
 * Declares the three Retrofit request shapes the client uses: a GET with a query map, a
 * form-encoded POST built from a field map, and a POST carrying a prebuilt body. Each takes its
 * URL and per-call headers, and returns the raw response body.
 */
package com.talralin.ads.mediation.network.apiclient;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

interface ApiService {

    @GET
    Call<ResponseBody> get(@Url String url,
                           @HeaderMap Map<String, String> headers,
                           @QueryMap Map<String, String> params);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> postForm(@Url String url,
                                @HeaderMap Map<String, String> headers,
                                @FieldMap Map<String, String> fields);

    @POST
    Call<ResponseBody> postBody(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );
}
