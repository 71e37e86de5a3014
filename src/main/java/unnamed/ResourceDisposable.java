package unnamed;

/**
 * A resource that can be disposed.
 */
public interface ResourceDisposable {
    /**
     * Releases whatever the resource holds.
     */
    void dispose();

}
