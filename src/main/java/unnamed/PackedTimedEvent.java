/*
 * Immutable pair of a timestamp and an event type narrowed to a byte.
 */
package unnamed;

public final class PackedTimedEvent {
    public final byte type;
    public final long timestamp;

    public PackedTimedEvent(int type, long timestamp) {
        this.type = (byte) type;
        this.timestamp = timestamp;
    }
}
