/*
 * Event carrying one immutable long timestamp.
 */
package unnamed;

public final class TimestampEvent extends Response3 {
    public final long timestamp;

    public TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
