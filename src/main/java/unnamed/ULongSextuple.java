/*
 * Immutable value holding six unsigned 64-bit numbers, stored as raw longs. equals compares each
 * pair of fields through ULong.a in field order and returns false at the first mismatch. hashCode
 * folds the six values together using the multiplier 31.
 */
package unnamed;

import kotlin.ULong;

public final class ULongSextuple {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public ULongSextuple(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or an object of another type is never equal. The same instance returns
        // true before any field is compared.
        if (obj != null && (obj instanceof ULongSextuple)) {
            ULongSextuple other = (ULongSextuple) obj;
            int flags = UnsignedState.flags;
            if (!ULong.a(this.first, other.first)) {
                return false;
            }
            if (!ULong.a(this.second, other.second)) {
                return false;
            }
            if (!ULong.a(this.third, other.third)) {
                return false;
            }
            if (!ULong.a(this.fourth, other.fourth)) {
                return false;
            }
            if (!ULong.a(this.fifth, other.fifth)) {
                return false;
            }
            if (!ULong.a(this.sixth, other.sixth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int flags = UnsignedState.flags;
        ULong.Companion companion = ULong.b;
        // Starts from the first field's hash times 31. Each hashTimes call takes the running
        // value, 31 and the next field, from second to fifth. The sixth field's hash is added at
        // the end.
        return Long.hashCode(this.sixth) + StringUtil.hashTimes(StringUtil.hashTimes(StringUtil.hashTimes(StringUtil.hashTimes(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third), 31, this.fourth), 31, this.fifth);
    }
}
