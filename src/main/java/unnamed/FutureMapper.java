/*
 * Maps a value to a Deferred2 so asynchronous steps can be chained.
 */
package unnamed;

public interface FutureMapper {
    Deferred2 apply(Object obj);
}
