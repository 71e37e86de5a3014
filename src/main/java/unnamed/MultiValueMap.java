/*
 * Stores several values under one key in an ObjectMap: a key with one value holds it directly, and
 * a key with more holds a ValueList. add promotes a single value to a list on the second add,
 * while removeLast and removeIf shrink lists and turn a list left with one element back into a
 * plain value. flatten gathers every value into one list. The instance wrapper only supplies
 * equality, hashing and text through the map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;

public final class MultiValueMap {
    public final ObjectMap map;

    public MultiValueMap(ObjectMap objectMap) {
        this.map = objectMap;
    }

    public static final void add(ObjectMap objectMap, Object key, Object obj) {
        int indexOf = objectMap.indexOf(key);
        boolean z = indexOf < 0;
        // A missing key gives null here, so the new value is stored as it is rather than in a
        // list.
        Object obj2 = z ? null : objectMap.values[indexOf];
        if (obj2 != null) {
            if (obj2 instanceof ValueList) {
                ((ValueList) obj2).add(obj);
                obj = obj2;
            } else {
                Object[] emptyArray = EmptyLists.emptyArray;
                // The second value for a key makes a two-slot list with the old value first, e.g.
                // a then b gives [a, b].
                ValueList valueList = new ValueList(2);
                valueList.add(obj2);
                valueList.add(obj);
                obj = valueList;
            }
        }
        if (z) {
            // a negative index encodes the free slot as its complement
            int slot = ~indexOf;
            objectMap.keys[slot] = key;
            objectMap.values[slot] = obj;
            return;
        }
        // An existing key keeps its slot and only its value changes.
        objectMap.values[indexOf] = obj;
    }

    public static final Object removeLast(ObjectMap objectMap, IdName idName) {
        // A key with no value gives null and leaves the map unchanged.
        Object obj = objectMap.get(idName);
        if (obj == null) {
            return null;
        }
        if (obj instanceof ValueList) {
            ValueList valueList = (ValueList) obj;
            if (!valueList.isEmpty()) {
                // Takes from the end, so for [a, b, c] it returns c and leaves [a, b].
                int i = valueList.size - 1;
                Object obj2 = valueList.get(i);
                valueList.removeAt(i);
                obj2.getClass();
                // An emptied list removes the key, and a list of one is replaced by what
                // singleValue returns, so a lone value is again held directly.
                if (valueList.isEmpty()) {
                    objectMap.remove(idName);
                }
                if (valueList.size == 1) {
                    objectMap.put(idName, valueList.singleValue());
                }
                return obj2;
            }
            // An empty list stored under a key is reported as no such element.
            EmptyErrors.throwNoSuchElement("List is empty.");
            return null;
        }
        // A plain value is removed together with its key and returned.
        objectMap.remove(idName);
        return obj;
    }

    public static final void removeIf(ObjectMap objectMap, IdName idName, Function1 function1) {
        Object obj = objectMap.get(idName);
        if (obj != null) {
            if (!(obj instanceof ValueList)) {
                // A plain value is removed together with its key only when the predicate matches.
                if (((Boolean) function1.invoke(obj)).booleanValue()) {
                    objectMap.remove(idName);
                    return;
                }
                return;
            }
            ValueList valueList = (ValueList) obj;
            int i = valueList.size;
            Object[] objArr = valueList.elements;
            IntProgression j = kotlin.ranges.a.j(0, i);
            int i2 = j.a;
            int i3 = j.b;
            // i4 counts matches so far; each element is first copied i4 places down, and a match
            // lets the next kept element overwrite it. For [a, b, c] removing b, c moves to index
            // 1 and i4 ends at 1.
            int i4 = 0;
            if (i2 <= i3) {
                while (true) {
                    Object obj2 = objArr[i2];
                    objArr[i2 - i4] = obj2;
                    if (((Boolean) function1.invoke(obj2)).booleanValue()) {
                        i4++;
                    }
                    if (i2 == i3) {
                        break;
                    } else {
                        i2++;
                    }
                }
            }
            // The freed tail slots from i - i4 up to i get null and size drops by the number
            // removed, e.g. from 3 to 2.
            ArraysUtil.fillRange(i - i4, i, null, objArr);
            int i5 = i - i4;
            valueList.size = i5;
            // As in removeLast, an empty list drops the key and a list of one becomes a plain
            // value.
            if (valueList.isEmpty()) {
                objectMap.remove(idName);
            }
            if (valueList.size == 1) {
                objectMap.put(idName, valueList.singleValue());
            }
        }
    }

    public static final ValueList flatten(ObjectMap objectMap) {
        if (objectMap.isEmpty()) {
            // An empty map returns the shared EmptyLists.emptyList, so callers get the same object
            // each time.
            ValueList valueList = EmptyLists.emptyList;
            valueList.getClass();
            return valueList;
        }
        ValueList valueList2 = new ValueList();
        Object[] objArr = objectMap.values;
        long[] metadata = objectMap.metadata;
        // length is the index of the last metadata group read; with fewer than two metadata words
        // the loop does not run and the new empty list is returned.
        int length = metadata.length - 2;
        if (length < 0) {
            return valueList2;
        }
        int i = 0;
        while (true) {
            long j = metadata[i];
            // skip groups of eight slots that hold no entry
            if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                // i2 is 8 for every group before the last and 7 for the last: with i equal to
                // length, ~0 is -1 and -1 >>> 31 is 1.
                int i2 = 8 - ((~(i - length)) >>> 31);
                for (int i3 = 0; i3 < i2; i3++) {
                    // a metadata byte below 0x80 marks an occupied slot
                    if ((255 & j) < 128) {
                        // The slot index is the group times eight plus the position, e.g. group 2
                        // position 3 is slot 19.
                        Object obj = objArr[(i << 3) + i3];
                        Object obj2 = obj;
                        // Lists are spread into the result and single values are added as they
                        // are, in slot order.
                        if (obj instanceof ValueList) {
                            valueList2.addAll((ValueList) obj2);
                        } else {
                            obj2.getClass();
                            valueList2.add(obj2);
                        }
                    }
                    // Shifts the next slot's metadata byte into the low eight bits.
                    j >>= 8;
                }
                // Only the last group reads seven slots, so this ends the scan after it.
                if (i2 != 8) {
                    return valueList2;
                }
            }
            if (i == length) {
                return valueList2;
            }
            i++;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof MultiValueMap) && this.map.equals(((MultiValueMap) obj).map);
    }

    public final int hashCode() {
        return this.map.hashCode();
    }

    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
