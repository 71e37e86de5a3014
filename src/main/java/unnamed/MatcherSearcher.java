/*
 * SplitIterator that locates separators in the text. Mode 0 matches single characters accepted by
 * a CharPredicate, and any other mode uses matches of a RegexPattern's Matcher. indexOf gives
 * where the next separator starts and endOf where it ends, so together they bound each separator.
 */
package unnamed;

import java.util.regex.Matcher;

public final class MatcherSearcher extends SplitIterator {
    public final byte mode;
    public final Object target;

    public MatcherSearcher(TextSplitter delimiter, CharSequence text, Object matcher, byte mode) {
        super(delimiter, text);
        this.mode = mode;
        this.target = matcher;
    }

    @Override
    public final int indexOf(int index) {
        switch (this.mode) {
            case 0:
                CharSequence seq = this.text;
                int length = seq.length();
                Checks.checkPositionIndex(index, length);
                // Scans linearly from index. -1 means no character at or after index matches.
                while (index < length) {
                    if (((CharPredicate) this.target).matches(seq.charAt(index))) {
                        return index;
                    }
                    index++;
                }
                return -1;
            default:
                Matcher matcher = (Matcher) ((RegexPattern) this.target).matcher;
                // find(index) resets the matcher and searches from index, leaving match state that
                // endOf reads.
                return matcher.find(index) ? matcher.start() : -1;
        }
    }

    @Override
    public final int endOf(int index) {
        switch (this.mode) {
            case 0:
                // A character separator is one character long. For text "a,b" with a comma
                // predicate, indexOf(0) is 1 and endOf(1) is 2.
                return index + 1;
            default:
                // Returns the end of the last match, so it has meaning only after indexOf found
                // one. The index argument is not used here.
                return ((Matcher) ((RegexPattern) this.target).matcher).end();
        }
    }
}
