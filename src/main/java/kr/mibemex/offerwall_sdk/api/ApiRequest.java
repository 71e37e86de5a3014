/*
 * Requests are made through RequestBuilder, whose parameters keep insertion order. build copies
 * those parameters, so the builder can be reused or extended afterwards without changing requests
 * already built.
 */
package kr.mibemex.offerwall_sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to the offerwall server: a path under its base address, a method and parameters.
 */
public class ApiRequest {
    public enum HttpMethod {
        GET,
        POST
    }

    private final String path;
    private final HttpMethod method;
    private final Map<String, String> params;

    private ApiRequest(RequestBuilder builder) {
        path = builder.path;
        method = builder.method;
        params = new LinkedHashMap<>(builder.params);
    }

    public String getPath() {
        return path;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        // This returns the live map, so a caller can still change a built request's parameters.
        return params;
    }

    public static class RequestBuilder {
        private final String path;
        private final HttpMethod method;
        private final Map<String, String> params = new LinkedHashMap<>();

        public RequestBuilder(String path, HttpMethod method) {
            this.path = path;
            this.method = method;
        }

        public RequestBuilder param(String key, String value) {
            // A null value becomes an empty string, so the client never sends a null query or form
            // value. A repeated key keeps its first position but takes the last value.
            params.put(key, value != null ? value : "");
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
