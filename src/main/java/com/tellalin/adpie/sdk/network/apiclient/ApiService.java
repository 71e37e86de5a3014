/*
 * Declares three HTTP calls, each taking a full request URL and a header map and returning an
 * ApiCall of the raw ResponseBody; RetrofitClient.api() supplies the implementation.
 */
package com.tellalin.adpie.sdk.network.apiclient;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import unnamed.BodyParameter;
import unnamed.FieldMapParameter;
import unnamed.FormEncoded;
import unnamed.GetRequest;
import unnamed.HeaderMapParameter;
import unnamed.NameAnnotation;
import unnamed.UrlParameter;
import unnamed.EncodedParameter;
import unnamed.ApiCall;

interface ApiService {
    /**
     * NetworkServiceRetrofit.get passes empty header and query maps here.
     */
    @GetRequest
    ApiCall<ResponseBody> get(@UrlParameter String url, @HeaderMapParameter Map<String, String> headers, @EncodedParameter Map<String, String> query);

    /**
     * Sends a prebuilt RequestBody; NetworkServiceRetrofit.post supplies a UTF-8 form-urlencoded
     * body.
     */
    @NameAnnotation
    ApiCall<ResponseBody> postBody(@UrlParameter String url, @HeaderMapParameter Map<String, String> headers, @BodyParameter RequestBody body);

    @FormEncoded
    @NameAnnotation
    ApiCall<ResponseBody> postForm(@UrlParameter String url, @HeaderMapParameter Map<String, String> headers, @FieldMapParameter Map<String, String> fields);
}
