/*
 * Wraps a supplier so its value is computed on the first get and reused afterwards. Double-checked
 * locking over a volatile flag keeps later reads from taking the lock.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier3 implements Serializable, ValueSupplier {
    public final ValueSupplier delegate;
    public final transient ArrayListSupplier lock = new ArrayListSupplier();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier3(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        // The flag is written after value, so a thread that sees it true also sees the value and
        // can skip the lock.
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    // The delegate runs at most once per instance, even with concurrent callers,
                    // and a null result is cached as well.
                    Object result = this.delegate.get();
                    this.value = result;
                    this.initialized = true;
                    return result;
                }
            }
        }
        return this.value;
    }

    /**
     * Returns a fresh, uncomputed wrapper with a new lock, because the lock, flag and value are
     * transient and are not restored by deserialization.
     */
    private Object readResolve() {
        return new MemoizingSupplier3(this.delegate);
    }

    public final String toString() {
        Object strConcat;
        if (this.initialized) {
            String strValueOf = String.valueOf(this.value);
            int length = strValueOf.length();
            // Capacity is the value's length plus room for the surrounding text.
            StringBuilder sb = new StringBuilder(length + 25);
            sb.append("<supplier that returned ");
            sb.append(strValueOf);
            sb.append(">");
            strConcat = sb.toString();
        } else {
            strConcat = this.delegate;
        }
        String strValueOf2 = strConcat.toString();
        int length2 = strValueOf2.length();
        StringBuilder sb2 = new StringBuilder(length2 + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(strValueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
