/*
 * Immutable response record holding a request config, callback data, metadata and a status code.
 */
package unnamed;

public final class ResponseHolder extends ResponseBase {
    public final RequestConfig request;
    public final Integer statusCode;
    public final EventSink2 metadata;
    public final DataHolder callback;
    public ResponseHolder(RequestConfig request, DataHolder callback, EventSink2 metadata, Integer statusCode) {
        this.request = request;
        this.callback = callback;
        this.metadata = metadata;
        this.statusCode = statusCode;
    }

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    /**
     * Returns the stored request config, not a separate response object; the status code returned
     * above may be null.
     */
    @Override
    public final Config2 getResponse() {
        return this.request;
    }
}
