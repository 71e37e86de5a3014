/*
 * Immutable key of four longs with value semantics. equals compares the fields pairwise through
 * ULong.a and stops at the first mismatch; hashCode combines all four with multiplier 31.
 */
package unnamed;

import kotlin.ULong;

public final class FourLongKey {
    public final long fourth;
    public final long second;
    public final long third;
    public final long first;

    public FourLongKey(long l0, long l1, long l2, long l3) {
        this.first = l0;
        this.second = l1;
        this.third = l2;
        this.fourth = l3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) return false;
        // The class is final, so only FourLongKey instances get past this check.
        if (!(obj instanceof FourLongKey)) return false;
        FourLongKey other = (FourLongKey) obj;

        long p1 = other.first;
        int j = Color2.stable;
        if (!ULong.a(this.first, p1)) return false;
        if (!ULong.a(this.second, other.second)) return false;
        if (!ULong.a(this.third, other.third)) return false;
        if (!ULong.a(this.fourth, other.fourth)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int j = Color2.stable;
        ULong.Companion compCompanion = ULong.Companion;
        // Starts from the first field's hash times 31, then folds in the second and third through
        // StringUtil.hashTimes with 31. The fourth field's hash is added with no final multiply.
        int h = Long.hashCode(this.first) * 31;
        h = StringUtil.hashTimes(h, 31, this.second);
        h = StringUtil.hashTimes(h, 31, this.third);
        h = h + Long.hashCode(this.fourth);
        return h;
    }
}
