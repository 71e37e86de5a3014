/*
 * Every method has a default body that returns zero. The two async methods ignore their
 * continuation and return a PackedValue wrapping 0L.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MediaSource {

    default long frameCount(int mode, long start, long end) {
        return 0L;
    }

    default Object seekBetweenAsync(long start, long end, Continuation continuation) {
        return new PackedValue(0L);
    }

    default Object seekAsync(long position, Continuation continuation) {
        return new PackedValue(0L);
    }

    default long getSize(int contentDuration, long trackDuration) {
        return 0L;
    }
}
