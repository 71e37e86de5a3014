/*
 * Prepares a message's list field to take n more elements, reading the field at raw offset j of
 * obj through UnsafeAccess and writing any replacement back in place. An empty field is always
 * replaced by a new mutable list sized n. Unmodifiable wrappers and frozen resizable lists are
 * swapped for mutable copies with room for n more, and any other list is returned as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListSchema extends ListFieldSchema {
    /**
     * The runtime class of a Collections.unmodifiableList wrapper, used to recognize fields
     * wrapped that way.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public static <E> List<E> reserveList(int n, long j, Object obj) {
        List emptyList;
        List<E> list = (List) UnsafeAccess.getObject(j, obj);
        // An empty field is replaced even if it is already mutable, with a list of the matching
        // kind whose capacity is n, so n = 5 gives capacity 5.
        if (list.isEmpty()) {
            if (list instanceof LazyStringList) {
                emptyList = new LazyStringArrayList(n);
            } else if ((list instanceof ProtoListMarker) && (list instanceof ResizableList)) {
                emptyList = ((ResizableList) list).mutableCopyWithCapacity(n);
            } else {
                emptyList = new ArrayList(n);
            }
            UnsafeAccess.putObject(j, obj, emptyList);
            return emptyList;
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            // The copy's capacity is the current size plus n, so 3 elements with n = 5 give 8.
            ArrayList arrayList = new ArrayList(list.size() + n);
            arrayList.addAll(list);
            UnsafeAccess.putObject(j, obj, arrayList);
            return arrayList;
        } else if (list instanceof UnmodifiableStringList) {
            UnmodifiableStringList stringList = (UnmodifiableStringList) list;
            // The capacity comes from the wrapped delegate's size plus n.
            LazyStringArrayList lazyList = new LazyStringArrayList(stringList.delegate.size() + n);
            lazyList.addAll(stringList);
            UnsafeAccess.putObject(j, obj, lazyList);
            return lazyList;
        } else if (!(list instanceof ProtoListMarker) || !(list instanceof ResizableList)) {
            return list;
        } else {
            ResizableList resizable = (ResizableList) list;
            // A mutable protobuf list can be appended to directly, so no copy is made.
            if (((AbstractProtoList) resizable).isMutable) {
                return list;
            }
            ResizableList copy = resizable.mutableCopyWithCapacity(list.size() + n);
            // The copy is written back into the field so that later reads see the mutable list.
            UnsafeAccess.putObject(j, obj, copy);
            return copy;
        }
    }
}
