/*
 * Static helpers that mirror Kotlin's list and map builders for Java callers. listOf and asList
 * return fixed-size views backed by the passed array, so writes through them reach the array and
 * add or remove throws. toList, toArrayList and arrayListOf copy into a new, growable ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Kotlin's collection builders under their callers' names: fixed-size list views of arrays,
 * growable array lists, linked maps sized for an expected count, and the index-overflow error.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return Arrays.asList(elements);
    }

    /** A new list holding the array's elements. */
    public static <T> List<T> toList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** A linked map that holds expectedSize entries without growing (Kotlin's mapCapacity). */
    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        // Sizes the table so that expectedSize entries stay under the default 0.75 load factor.
        // For example, 12 gives 12 / 0.75 + 1 = 17, counts below 3 just add 1, and counts from
        // 2^30 up get Integer.MAX_VALUE.
        int capacity = expectedSize < 3 ? expectedSize + 1
                : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
        return new LinkedHashMap<>(capacity);
    }

    public static int lastIndex(List<?> list) {
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return Collections.addAll(collection, elements);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
