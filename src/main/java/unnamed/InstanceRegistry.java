/*
 * Maps AttributeKey objects to instances in a ConcurrentHashMap that several threads can share.
 * get returns null for an absent key, getOrCreate fills an absent key on demand, and getRequired
 * reports it through the failure reporter.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class InstanceRegistry {
    public final ConcurrentHashMap instances;

    public InstanceRegistry() {
        this.instances = new ConcurrentHashMap();
    }

    public final Object get(final AttributeKey attributeKey) {
        attributeKey.getClass();
        return this.getInstances().get(attributeKey);
    }

    /**
     * Two threads that miss at the same time may both run the factory. putIfAbsent stores only the
     * first result, and both callers get that stored value.
     */
    public final Object getOrCreate(final AttributeKey attributeKey, final Function0 function0) {
        attributeKey.getClass();
        final Object value = this.getInstances().get(attributeKey);
        if (value == null) {
            final Object invoke = function0.invoke();
            // Another thread may have stored a value first; that one wins
            final Object value2 = this.getInstances().putIfAbsent(attributeKey, invoke);
            if (value2 != null) {
                return value2;
            }
            return invoke;
        }
        return value;
    }

    public final Object getRequired(final AttributeKey attributeKey) {
        attributeKey.getClass();
        final Object value = this.get(attributeKey);
        if (value != null) {
            return value;
        }
        // A missing key goes to the failure reporter; null is returned only if that reporter
        // returns.
        ErrorReporter3.failWithValue(attributeKey, "No instance for key ");
        return null;
    }

    public final void put(final AttributeKey attributeKey, final Object o) {
        // getClass() on the key and on the value throws NullPointerException for a null before
        // anything is stored.
        attributeKey.getClass();
        o.getClass();
        this.getInstances().put(attributeKey, o);
    }

    public final Map getInstances() {
        return this.instances;
    }
}
