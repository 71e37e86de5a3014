/*
 * Writes a value into a RequestWriter in one of three ways, chosen by kind. For kind 2 (and any
 * value above 1), it adds the value's text as a single named field. For kind 0 it unwraps an
 * Iterable, and for kind 1 it unwraps an array, handing each element to a wrapped CoroutineUtils2,
 * which lets one writer serve collections.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.Objects;

public final class FieldWriter extends CoroutineUtils2 {
    public final byte kind;
    /**
     * Holds the field name String for kind 2, or the element writer for kinds 0 and 1; write casts
     * it according to kind.
     */
    public final Object target;

    public FieldWriter(String name) {
        super();
        kind = 2;
        Objects.requireNonNull(name, "name == null");
        this.target = name;
    }

    public FieldWriter(CoroutineUtils2 delegate, byte kind) {
        this.kind = kind;
        this.target = delegate;
    }

    @Override
    public final void write(RequestWriter writer, Object value) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // A null value, or a toString result of null, adds no field at all.
            default:
                if (value != null) {
                    String text = value.toString();
                    if (text != null) {
                        writer.addField((String) target, text);
                    }
                }
                return;
            case 0:
                // A null Iterable writes nothing; otherwise each element, including a null one,
                // goes to the delegate in iteration order.
                Iterable iterable = (Iterable) value;
                if (iterable != null) {
                    Iterator iterator = iterable.iterator();

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        ((CoroutineUtils2) target).write(writer, item);
                    }
                }

                return;
            case 1:
                if (value != null) {
                    // Reflection accepts primitive arrays too: an int[] {1, 2} makes two delegate
                    // calls, with boxed 1 and then 2. A non-array value makes Array.getLength
                    // throw IllegalArgumentException.
                    int length = Array.getLength(value);

                    for (int i = 0; i < length; ++i) {
                        Object element = Array.get(value, i);
                        ((CoroutineUtils2) target).write(writer, element);
                    }
                }
        }
    }
}
