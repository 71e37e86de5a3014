/*
 * Shares one MutableContainer built with 0; create() returns a fresh one each call.
 */
package unnamed;

public abstract class SharedInstances {
    public static final MutableContainer empty = new MutableContainer(0);

    public static final MutableContainer create() {
        return new MutableContainer();
    }
}
