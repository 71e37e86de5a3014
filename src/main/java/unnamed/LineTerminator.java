/*
 * Line terminators as bit flags 1, 2 and 4, with ALL holding one instance of each; equality and
 * hashing use only the bits, and toString names them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LineTerminator {
    public static final List ALL = CollectionOverflowHelper.listOf(new LineTerminator[]{new LineTerminator(1), new LineTerminator(2), new LineTerminator(4)});
    public final byte bits;

    public LineTerminator(int i) {
        this.bits = (byte) i;
    }

    public static String describeBits(int i) {
        if (i == 1) {
            return "CR";
        }
        if (i == 2) {
            return "LF";
        }
        if (i == 4) {
            return "CRLF";
        }
        // combined values list every terminator whose bits are contained in i
        ArrayList arrayList = new ArrayList();
        for (Object next : ALL) {
            // For 3, both 3|1 and 3|2 equal 3 but 3|4 is 7, so the result is [CR, LF]; for 0 no
            // flag fits and the text is [].
            if ((i | ((LineTerminator) next).bits) == i) {
                arrayList.add(next);
            }
        }
        return arrayList.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LineTerminator) && this.bits == ((LineTerminator) obj).bits;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.bits);
    }

    @Override
    public final String toString() {
        return describeBits(this.bits);
    }
}
