/*
 * Static helpers on strings and char sequences: splitting into two-character pieces, taking or
 * dropping leading characters, dropping the last character, and reading the first or last one.
 * Counts larger than the text are clamped to its length, negative counts go to CompatHelper, and
 * empty input to first or last goes to EmptyErrors.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.SlidingWindowKt;

public class StringOps { // kotlin.text.g, the minified Strings facade it extended, holds nothing it uses
    public StringOps() {
        super();
    }

    public static ArrayList chunkPairs(String str) {
        // Calling getClass makes a null string fail here with NullPointerException before any
        // work.
        str.getClass();
        SlidingWindowKt.checkWindowSizeStep(2, 2);
        // The capacity is the piece count rounded up, e.g. 3 for a five-character string.
        ArrayList arrayList = new ArrayList((str.length() / 2) + (str.length() % 2 == 0 ? 0 : 1));
        int start = 0;
        while (true) {
            int length = str.length();
            if (start >= 0 && start < length) {
                // The last piece is cut at the string end, so "abcde" gives "ab", "cd" and "e": at
                // start 4 the end 6 passes the length 5, and the piece runs from 4 to 5.
                int end = start + 2;
                if (end >= 0 && end <= length) {
                    length = end;
                }
                CharSequence subSequence = str.subSequence(start, length);
                subSequence.getClass();
                arrayList.add(subSequence.toString());
                start = end;
            } else {
                return arrayList;
            }
        }
    }

    public static String drop(int i, String str) {
        str.getClass();
        if (i >= 0) {
            int length = str.length();
            // drop(10, "abc") gives "" and drop(1, "abc") gives "bc".
            return str.substring(i > length ? length : i);
        }
        CompatHelper.throwIllegalArgumentFor(StringHelper.concatIntStrings(i, "Requested character count ", " is less than zero."));
        return null;
    }

    public static String dropLastChar(String str) {
        // An empty string gives -1, clamped to 0, so the result is ""; "abc" gives "ab".
        int length = str.length() - 1;
        if (length < 0) {
            length = 0;
        }
        return take(length, str);
    }

    public static char first(CharSequence charSequence) {
        charSequence.getClass();
        if (charSequence.length() != 0) {
            return charSequence.charAt(0);
        }
        EmptyErrors.throwNoSuchElement("Char sequence is empty.");
        return (char) 0;
    }

    public static char last(CharSequence charSequence) {
        if (charSequence.length() != 0) {
            return charSequence.charAt(charSequence.length() - 1);
        }
        EmptyErrors.throwNoSuchElement("Char sequence is empty.");
        return (char) 0;
    }

    public static CharSequence takeSequence(CharSequence charSequence, int i) {
        // Works on any CharSequence through its own subSequence, so the result has whatever type
        // that returns.
        if (i >= 0) {
            int length = charSequence.length();
            return charSequence.subSequence(0, i > length ? length : i);
        }
        CompatHelper.throwIllegalArgumentFor(StringHelper.concatIntStrings(i, "Requested character count ", " is less than zero."));
        return null;
    }

    public static String take(int i, String str) {
        str.getClass();
        if (i >= 0) {
            int length = str.length();
            // take(5, "abc") returns "abc" and take(2, "abc") returns "ab".
            return str.substring(0, i > length ? length : i);
        }
        CompatHelper.throwIllegalArgumentFor(StringHelper.concatIntStrings(i, "Requested character count ", " is less than zero."));
        return null;
    }

    /**
     * The int argument is not used; this builds the same object as the no-argument constructor.
     */
    public StringOps(int i) {
        super();
    }
}
