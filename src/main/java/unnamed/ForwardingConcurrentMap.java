/*
 * Supplies the four atomic ConcurrentMap operations by passing them straight to the delegate of a
 * BackedConcurrentMap, which is reached by casting this.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class ForwardingConcurrentMap
    extends ForwardingMap
    implements ConcurrentMap {

    public ForwardingConcurrentMap() {
        super((byte) 8);
    }

    /**
     * Each method here assumes the instance is a BackedConcurrentMap; on any other subclass the
     * cast throws ClassCastException before the delegate is touched.
     */
    @Override
    public final Object putIfAbsent(
        Object key,
        Object value) {

        return ((BackedConcurrentMap) this).delegate.putIfAbsent(key, value);
    }

    @Override
    public final boolean remove(
        Object key,
        Object value) {

        return ((BackedConcurrentMap) this).delegate.remove(key, value);
    }

    @Override
    public final boolean replace(
        Object key,
        Object oldValue,
        Object newValue) {

        return ((BackedConcurrentMap) this).delegate.replace(key, oldValue, newValue);
    }

    @Override
    public final Object replace(
        Object key,
        Object value) {

        return ((BackedConcurrentMap) this).delegate.replace(key, value);
    }

    /**
     * Lets subclasses choose the variant byte handed to the parent, whereas the no-argument
     * constructor always passes 8.
     */
    public ForwardingConcurrentMap(byte variant) {
        super(variant);
    }
}
