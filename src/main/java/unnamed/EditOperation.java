/*
 * Mutable record of one list edit: an op code, a start and end index, and an optional payload. It
 * is compared by value and printed in a short debug form.
 */
package unnamed;

public final class EditOperation {
    public byte opType;
    public Object payload;
    public int startIndex;
    public int endIndex;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EditOperation) {
                EditOperation other = (EditOperation) obj;
                byte opType = this.opType;
                // Only equal op codes can match. For op 8, a move from 3 to 4 equals a move from 4
                // to 3, but a move from 3 to 5 does not equal one from 5 to 3 because the distance
                // is 2.
                if (opType == other.opType) {
                    // A move by one position equals the reversed move
                    if (opType == 8 && Math.abs(this.endIndex - this.startIndex) == 1 && this.endIndex == other.startIndex && this.startIndex == other.endIndex) {
                        return true;
                    }
                    // Otherwise both indices must match and the payloads must be equal, with two
                    // null payloads counting as equal.
                    if (this.endIndex == other.endIndex && this.startIndex == other.startIndex) {
                        Object payload = this.payload;
                        Object otherPayload = other.payload;
                        if (payload != null ? payload.equals(otherPayload) : otherPayload == null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines op code, start and end using the multiplier 31, leaving out the payload. For
        // example, op 1, start 2, end 5 gives (1*31+2)*31+5 = 1028.
        return (((this.opType * 31) + this.startIndex) * 31) + this.endIndex;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        byte b = this.opType;
        // Op codes 1, 2, 4 and 8 print as add, rm, up and mv, and any other value prints ??. The
        // output is the hex identity hash followed by, for example, [add,s:2c:5,p:null].
        sb.append(b != 1 ? b != 2 ? b != 4 ? b != 8 ? "??" : "mv" : "up" : "rm" : "add");
        sb.append(",s:");
        sb.append(this.startIndex);
        sb.append("c:");
        sb.append(this.endIndex);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
