/*
 * An immutable record of a timestamp, an integer flags value and a key-frame marker.
 */
package unnamed;

public final class TimedFlag
{
    public final long timeUs;
    public final int flags;
    public final boolean isKeyFrame;

    public TimedFlag(long timeUs, int flags, boolean isKeyFrame) {
        this.timeUs = timeUs;
        this.isKeyFrame = isKeyFrame;
        this.flags = flags;
    }
}
