/*
 * Wraps an ordered list of Value elements, with equality, hashing and iteration all taken from
 * that list; singleValue unwraps an array of exactly one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayValue extends Value implements Iterable {
    public final ArrayList elements = new ArrayList();

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ArrayValue) && ((ArrayValue) obj).elements.equals(this.elements));
    }

    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return this.elements.iterator();
    }

    @Override // unnamed.Value
    public final String singleValue() {
        ArrayList arrayList = this.elements;
        int size = arrayList.size();
        if (size == 1) {
            return ((Value) arrayList.get(0)).singleValue();
        }
        // The builder is sized for the 37-character message prefix plus the digits of size, e.g.
        // 38 for size 3; any size other than 1, including 0, goes to
        // CompatHelper.throwIllegalStateMessage.
        int length = String.valueOf(size).length();
        CompatHelper.throwIllegalStateMessage(StringBuilders.appendInt(size, "Array must have size 1, but has size ", new StringBuilder(length + 37)));
        return null;
    }
}
