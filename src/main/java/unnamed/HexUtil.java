/*
 * The static setup builds two hex tables: one gives each of the 256 character codes its hex digit
 * value or -1, and the other lists the 16 lowercase hex digit characters. The static methods
 * compute a hash over a character range with ASCII case folded, and throw a NumberFormatException
 * that names a bad digit and its position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public abstract class HexUtil {
    public static final int ZERO;

    static {
        ZERO = 0;
        TableKind tableKind = TableKind.DEFAULT;
        KeyMapper keyMapper = new KeyMapper((byte) 23);
        ValueMapper valueMapper = new ValueMapper((byte) 9);
        LookupTable.create(tableKind, keyMapper, valueMapper);
        // Entry i holds the digit value of code i. Codes 48-57 ('0'-'9') give 0-9, 97-102
        // ('a'-'f') and 65-70 ('A'-'F') both give 10-15, and every other code gives -1.
        IntProgression intProgression = new IntRange(0, 255, 1);
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(intProgression, 10));
        Iterator it = intProgression.iterator();
        while (true) {
            IntProgressionIterator intProgressionIterator = (IntProgressionIterator) it;
            if (!intProgressionIterator.hasNext) {
                break;
            }
            int nextInt = ((IntIterator) intProgressionIterator).nextInt();
            byte b;
            byte b2 = (byte) -1;
            int i = nextInt;
            if (48 <= i && i < 58) {
                b = (byte) (nextInt - 48);
            } else {
                long j = (long) i;
                if (97 <= j && j < 103) {
                    // Lowercase letters: 'a' is 97, and 97 - 87 = 10.
                    b = (byte) (i - 87);
                } else if (65 <= j && j < 71) {
                    // Uppercase letters: 'A' is 65, and 65 - 55 = 10, while 'F' gives 70 - 55 =
                    // 15.
                    b = (byte) (i - 55);
                } else {
                    b = b2;
                }
            }
            arrayList.add(Long.valueOf((long) b));
        }
        CollectionsKt.g0(arrayList);
        // Indexes 0-9 map to '0'-'9' and 10-15 map to 'a'-'f'. For example, 11 gives 11 - 10 + 97
        // = 98, which is 'b'.
        IntProgression intProgression2 = new IntRange(0, 15, 1);
        ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(intProgression2, 10));
        Iterator it2 = intProgression2.iterator();
        while (true) {
            IntProgressionIterator intProgressionIterator2 = (IntProgressionIterator) it2;
            if (intProgressionIterator2.hasNext) {
                int nextInt2 = ((IntIterator) intProgressionIterator2).nextInt();
                if (nextInt2 < 10) {
                    nextInt2 = ((char) nextInt2) + '0';
                } else {
                    nextInt2 = ((((char) nextInt2) - 10) + 97);
                }
                arrayList2.add(Byte.valueOf((byte) ((char) nextInt2)));
            } else {
                CollectionsKt.c0(arrayList2);
                break;
            }
        }
    }

    /**
     * Hashes characters from index i up to but not including i2 with a times-31 rolling hash. An
     * empty range (i >= i2) returns 0, and int overflow wraps.
     */
    public static final int hashRange(CharSequence charSequence, int i, int i2) {
        // Throws NullPointerException when the sequence is null.
        charSequence.getClass();
        int i3 = 0;
        while (i < i2) {
            char charAt = charSequence.charAt(i);
            // ASCII upper case is folded to lower case before hashing
            if (65 <= charAt && charAt < 91) {
                charAt += 32;
            }
            // Example: "Ab" folds to "ab", so the hash is 97 * 31 + 98 = 3105.
            i3 = (i3 * 31) + charAt;
            i++;
        }
        return i3;
    }

    public static final void throwInvalidDigit(NumberText numberText, int i) {
        // Always throws, and the message quotes the text, the character at position i and i
        // itself.
        throw new NumberFormatException("Invalid number: " + numberText + ", wrong digit: " + numberText.charAt(i) + " at position " + i);
    }
}
