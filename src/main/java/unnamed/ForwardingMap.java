/*
 * Abstract Map that passes each overridden Map call straight to the map returned by delegate(),
 * which subclasses supply; the byte tag goes to MapDelegateBase. delegate() is called again on
 * every operation, so each result reflects whatever map it returns at that moment. clear, put,
 * putAll, remove and values are final, while the query methods stay open to overriding.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ForwardingMap extends MapDelegateBase implements Map {
    @Override // java.util.Map
    public final void clear() {
        delegate().clear();
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return delegate().containsKey(obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        return delegate().containsValue(obj);
    }

    @Override // java.util.Map
    public Set entrySet() {
        return delegate().entrySet();
    }

    @Override // java.util.Map
    public boolean equals(Object obj) {
        // Both equality and hashing defer to the delegate, so this map equals any map holding the
        // same entries and has the same hash as its delegate.
        if (obj == this || delegate().equals(obj)) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        return delegate().get(obj);
    }

    @Override // java.util.Map
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override // java.util.Map
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override // java.util.Map
    public Set keySet() {
        return delegate().keySet();
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        return delegate().put(obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        delegate().putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return delegate().remove(obj);
    }

    @Override // java.util.Map
    public int size() {
        return delegate().size();
    }

    @Override // java.util.Map
    public final Collection values() {
        return delegate().values();
    }

    public abstract Map delegate();

    public ForwardingMap(byte tag) {
        super(tag);
    }
}
