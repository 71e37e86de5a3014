/*
 * Builds a ProcessInfo: build succeeds only when all three flag bits are set and buffer holds a
 * non-null name. Otherwise it raises an illegal-state error that names each missing property. The
 * two append methods reuse the same fields as a growable byte buffer. buffer holds the array, pid
 * is the write position, and appending happens only while defaultProcess is true.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ProcessInfoBuilder {

    public static final byte[] MAGIC_BYTES_A = {0, 0, 1};
    public static final byte[] MAGIC_BYTES_B = {0, 0, 1};

    public int pid;
    public int importance;
    public Serializable buffer;
    public byte setFlags;
    public boolean defaultProcess;

    public final ProcessInfo build() {
        // setFlags is a bitmask: 1 for pid, 2 for importance, 4 for defaultProcess. A value of 7
        // means all three have been set.
        if (setFlags == 7) {
            String sName = (String) this.buffer;
            if (sName != null) {
                return new ProcessInfo(this.pid, this.importance, sName, this.defaultProcess);
            }
        }
        StringBuilder sb = new StringBuilder();
        // Each missing piece adds its name. For example, setFlags 5 with a name present lists only
        // importance.
        if ((String) this.buffer == null) sb.append(" processName");
        if ((setFlags & 1) == 0) sb.append(" pid");
        if ((setFlags & 2) == 0) sb.append(" importance");
        if ((setFlags & 4) == 0) sb.append(" defaultProcess");
        CompatHelper.throwIllegalStateMessage(StringBuilderHelpers.concatBuilder(sb, "Missing required properties:"));
        return null;
    }

    public final void appendBytes(byte[] src, int off, int length) {
        if (!defaultProcess) return;
        // length acts as an end index, not a count. With off 2 and length 5, three bytes are
        // copied.
        int n = length - off;
        Object obj = this.buffer;
        byte[] bufArr = (byte[]) obj;
        int len = bufArr.length;
        // Appending needs buffer to hold a byte array; while it holds the name String, the cast
        // fails.
        int newLen = n + this.pid;
        if (len < newLen) {
            // Grows to twice the required size. With 10 bytes written, adding 8 into a 16-byte
            // array needs 18, so the new array has 36.
            byte[] grown = Arrays.copyOf(bufArr, newLen << 1);
            this.buffer = grown;
            bufArr = grown;
        }
        System.arraycopy(src, off, bufArr, this.pid, n);
        // Moving pid forward past the copied bytes makes the next append continue where this one
        // ended.
        this.pid += n;
    }

    public final void appendBytesCopy(byte[] src, int off, int length) {
        if (!defaultProcess) return;
        int n = length - off;
        Object obj = this.buffer;
        byte[] bufArr = (byte[]) obj;
        int len = bufArr.length;
        int newLen = n + this.pid;
        if (len < newLen) {
            byte[] grown = Arrays.copyOf(bufArr, newLen << 1);
            this.buffer = grown;
            bufArr = grown;
        }
        System.arraycopy(src, off, bufArr, this.pid, n);
        this.pid += n;
    }
}
