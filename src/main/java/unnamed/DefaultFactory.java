/*
 * Each create call wraps CachedStatus.DEFAULT in a new StatusWrapper.
 */
package unnamed;

public abstract class DefaultFactory {
    public static StatusWrapper create() {
        return new StatusWrapper(CachedStatus.DEFAULT);
    }
}
