/*
 * Mutable request builder whose method, URL, headers, body and trailing headers are turned into an
 * HttpRequestData by build, or duplicated by copy so one template can produce independent
 * builders.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class HttpRequestBuilder implements Copyable {
    public HttpMethod method;
    public final UrlBuilder url;
    public final HeadersBuilder headers;
    public ValueKey body;
    public final HeadersBuilder trailingHeaders;

    public HttpRequestBuilder() {
        // Defaults to GET with an empty URL builder and EmptyBody.
        this(HttpMethod.GET, new UrlBuilder(), new HeadersBuilder((byte) 1), EmptyBody.INSTANCE, new HeadersBuilder((byte) 0));
    }

    public final HttpRequestData build() {
        HttpMethod method = this.method;
        Url urlValue = this.url.build();
        ValuesBuilder headers = this.headers;
        Headers headersMap;
        // Empty header maps become shared empty singletons rather than new wrappers; the same rule
        // applies to trailing headers below.
        if (headers.values.isEmpty()) {
            headersMap = EmptyHeaders.INSTANCE;
        } else {
            headersMap = new HeadersImpl(headers.values);
        }
        ValueKey body = this.body;
        ValuesBuilder trailing = this.trailingHeaders;
        TrailerHeaders trailingMap;
        if (trailing.values.isEmpty()) {
            trailingMap = EmptyMultimap.INSTANCE;
        } else {
            trailingMap = new MapBackedSet(trailing.values);
        }
        return new HttpRequestData(method, urlValue, headersMap, body, trailingMap);
    }

    @Override
    public final Object copy() {
        HttpMethod method = this.method;
        UrlBuilder urlCopy = this.url.copy();
        LinkedHashMap map = DataStoreFactory.copyToLinkedMap(this.headers.values);
        HeadersBuilder headersCopy = new HeadersBuilder((byte) 1);
        headersCopy.values.putAll(map);
        ValueKey body = this.body;
        LinkedHashMap map1 = DataStoreFactory.copyToLinkedMap(this.trailingHeaders.values);
        HeadersBuilder trailingCopy = new HeadersBuilder((byte) 0);
        trailingCopy.values.putAll(map1);
        return new HttpRequestBuilder(method, urlCopy, headersCopy, body, trailingCopy);
    }

    public final void setMethod(HttpMethod method) {
        this.method = method;
    }

    @Override
    public final String toString() {
        return "HttpRequestBuilder(method=" + this.method + ", url=" + this.url + ", headers=" + this.headers + ", body=" + this.body + ", trailingHeaders=" + this.trailingHeaders + ")";
    }

    /**
     * Takes the parts as given; the no-argument constructor and copy both route through here.
     */
    public HttpRequestBuilder(HttpMethod method, UrlBuilder url, HeadersBuilder headers, ValueKey body, HeadersBuilder trailingHeaders) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.trailingHeaders = trailingHeaders;
    }
}
