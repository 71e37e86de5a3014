/*
 * Shared TaggedEvent constant that carries the fixed streaming-payload label string.
 */
package unnamed;

public final class StreamingPayloadHash extends TaggedEvent {
    public static final StreamingPayloadHash STREAMING_PAYLOAD = new StreamingPayloadHash("STREAMING-AWS4-HMAC-SHA256-PAYLOAD");

    public StreamingPayloadHash(String s) {
        super(s);
    }
}
