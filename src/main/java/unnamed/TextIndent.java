/*
 * Immutable pair of packed unit values that toString labels firstLine and restLine. Equality is
 * checked with UnitValue.isEqual, and text is produced with UnitValue.describe.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent DEFAULT = new TextIndent(TextUnitFactory.create(0), TextUnitFactory.create(0));
    public final long start;
    public final long end;

    public TextIndent(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent that = (TextIndent) obj;
        if (!UnitValue.isEqual(this.start, that.start)) {
            return false;
        }
        if (!UnitValue.isEqual(this.end, that.end)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TextStyle[] unitTypes = UnitValue.UNIT_TYPES;
        // Combines the two as 31 * hash(start) + hash(end). For example, start and end both 0 give
        // 0.
        int result = Long.hashCode(start) * 31;
        return Long.hashCode(end) + result;
    }

    @Override
    public final String toString() {
        return StringHelper.concatFive("TextIndent(firstLine=", UnitValue.describe(start), ", restLine=", UnitValue.describe(end), ")");
    }
}
