/*
 * Callback that receives a long timestamp together with a ByteBuffer3 buffer.
 */
package unnamed;

public interface TimestampListener {
    void onTimestamp(long timestamp, ByteBuffer3 buffer);
}
