/*
 * Merges the descriptor-value pairs of two ParcelReader sources into one read-only map and writes
 * them out through a KeysetManager. Keys keep the order in which they were first seen. For a
 * repeated descriptor, values from both sources are appended into one list; for any other
 * descriptor, a later value replaces an earlier one, so the second source wins. For example, a
 * single field holding 1 in first and 2 in second ends as 2, and a repeated one holding [a] and
 * [b] ends as [a, b].
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiKeyMap extends ExtensionValues {
    public final Map valuesByKey;

    public MultiKeyMap(ParcelReader first, ParcelReader second) {
        LinkedHashMap values = new LinkedHashMap();
        collectInto(values, first);
        collectInto(values, second);
        // Lists are wrapped only after both sources are merged, because collectInto still appends
        // to them while collecting.
        for (Map.Entry entry : ((Set<Map.Entry>) values.entrySet())) {
            if (((FieldDescriptor) entry.getKey()).repeated) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }

        this.valuesByKey = Collections.unmodifiableMap(values);
    }

    public static void collectInto(LinkedHashMap values, ParcelReader source) {
        for (int n = 0; n < source.count(); n++) {
            FieldDescriptor descriptor = source.descriptorAt(n);
            Object current = values.get(descriptor);
            if (descriptor.repeated) {
                List list = (List) current;
                // The list for a repeated descriptor is created on its first value, so a
                // descriptor with no values gets no entry.
                if (list == null) {
                    list = new ArrayList();
                    values.put(descriptor, list);
                }
                list.add(descriptor.valueType.cast(source.valueAt(n)));
            } else {
                // Replacing a value keeps the key at its original position in the LinkedHashMap.
                values.put(descriptor, descriptor.valueType.cast(source.valueAt(n)));
            }
        }
    }

    @Override
    public final void writeTo(KeysetManager keyset, OutputSink out) {
        // Entries are written in insertion order: repeated ones through writeRepeated with an
        // iterator over their list, the rest through writeSingle.
        for (Map.Entry entry : ((Set<Map.Entry>) this.valuesByKey.entrySet())) {
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            Object value = entry.getValue();
            if (descriptor.repeated) {
                keyset.writeRepeated(descriptor, ((List) value).iterator(), out);
            } else {
                keyset.writeSingle(descriptor, value, out);
            }
        }
    }

    @Override
    public final int size() {
        return this.valuesByKey.size();
    }

    @Override
    public final Set keys() {
        return this.valuesByKey.keySet();
    }
}
