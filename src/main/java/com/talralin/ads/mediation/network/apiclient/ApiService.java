package com.talralin.ads.mediation.network.apiclient;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.Body;
import unnamed.Call;
import unnamed.FieldMap;
import unnamed.FormUrlEncoded;
import unnamed.GET;
import unnamed.HeaderMap;
import unnamed.POST;
import unnamed.QueryMap;
import unnamed.Url;

/**
 * Every call takes its full target URL per request, with headers and query or form fields passed
 * as maps. Callers pass empty maps when they have none.
 */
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
