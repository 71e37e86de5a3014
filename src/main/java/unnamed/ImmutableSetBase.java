/*
 * Builds immutable sets by hashing elements into an open-addressed table with linear probing,
 * dropping duplicates as it goes. Zero elements give the shared empty set, one distinct element a
 * singleton, and more become a RegularImmutableSet holding the table, its mask, the sum of element
 * hashes and the distinct elements in first-seen order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    public static final int ZERO;
    public transient EntryTable delegate;

    /**
     * Returns a power-of-two size whose load stays at or under 0.7: for 5, highestOneBit(4) is 4,
     * doubling gives 8, and 8 times 0.7 is 5.6, which is at least 5, so 8 is returned. Inputs
     * below 2 count as 2 and give 4; very large inputs are capped at 2 to the 30th or rejected.
     */
    public static int chooseTableSize(int expectedSize) {
        int size = Math.max(expectedSize, 2);
        if (size < 751619276) {
            int tableSize = Integer.highestOneBit(size - 1);
            do {
                tableSize <<= 1;
            } while (tableSize * 0.7 < size);

            return tableSize;
        } else if (size < 1073741824) {
            return 1073741824;
        } else {
            ExceptionHelper.throwIllegalArgument("collection too large");
            return 0;
        }
    }

    /**
     * Reorders the caller's array in place: distinct elements move to the front in first-seen
     * order and the rest of the first count slots are nulled. A null element is reported with its
     * index and, if that report returns, construct returns null.
     */
    public static ImmutableSetBase construct(int count, Object... elements) {
        if (count != 0) {
            if (count != 1) {
                int tableSize = chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int hashSum = 0;
                int uniqueCount = 0;

                for (int index = 0; index < count; ++index) {
                    Object element = elements[index];
                    if (element == null) {
                        ErrorReporter3.reportNullElement(HashUtils.formatWithPrefix(index, "at index "));
                        return null;
                    }

                    int hash = element.hashCode();
                    // Smear the hash code before linear probing
                    int probe = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
                    while (true) {
                        int slot = probe & mask;
                        Object existing = table[slot];
                        if (existing == null) {
                            elements[uniqueCount] = element;
                            table[slot] = element;
                            hashSum += hash;
                            ++uniqueCount;
                            break;
                        }
                        // A duplicate leaves the table and hashSum unchanged; for [a, b, a] only a
                        // and b are kept and the array becomes [a, b, null].
                        if (existing.equals(element)) {
                            break;
                        }
                        ++probe;
                    }
                }

                Arrays.fill(elements, uniqueCount, count, null);
                if (uniqueCount == 1) {
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    return new SingletonImmutableSet2(element);
                } else {
                    int halfSize = tableSize / 2;
                    // If duplicates shrank the set enough, build again with a smaller table: 6
                    // inputs with 2 distinct use a table of 16, but 2 need only 4, which is under
                    // 8, so the call recurses on the compacted front.
                    if (chooseTableSize(uniqueCount) < halfSize) {
                        return construct(uniqueCount, elements);
                    } else {
                        Object[] trimmed;
                        // Only exactly two distinct elements land under 3 here, and they get a
                        // copy of length two; larger sets keep the input array, nulled tail
                        // included.
                        if (uniqueCount < 3) {
                            trimmed = Arrays.copyOf(elements, uniqueCount);
                        } else {
                            trimmed = elements;
                        }

                        return new RegularImmutableSet(hashSum, mask, uniqueCount, trimmed, table);
                    }
                }
            } else {
                Object element = elements[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet2(element);
            }
        } else {
            return RegularImmutableSet.EMPTY;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ImmutableSetBase && this instanceof RegularImmutableSet
                && (ImmutableSetBase) other instanceof RegularImmutableSet && this.hashCode() != other.hashCode()) {
            return false;
        } else if (other == this) {
            return true;
        } else {
            if (other instanceof Set) {
                Set set = (Set) other;
                // If the size check or containsAll throws NullPointerException or
                // ClassCastException, the sets count as unequal.
                try {
                    if (size() == set.size()) {
                        if (!this.containsAll(set)) {
                            return false;
                        }
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                }
            }

            return false;
        }
    }

    @Override
    public abstract int hashCode();

    public ImmutableSetBase(byte flags) {
        super(flags);
    }

    static {
        ZERO = 0;
    }
}
