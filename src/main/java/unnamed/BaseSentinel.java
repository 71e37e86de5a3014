/*
 * Abstract LinkedNode base for sentinel markers, always built with a null super argument.
 */
package unnamed;

public abstract class BaseSentinel extends LinkedNode implements SentinelMarker {
    public static final int DEFAULT_FLAGS = 0;

    protected BaseSentinel() {
        super(null);
    }
}
