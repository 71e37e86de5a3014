/*
 * Base for closable readers that copy bytes into a caller's array, tracking buffer position, limit
 * and closed state.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteSource implements Closeable{
    public int bufferPos;
    public int bufferLimit;
    public boolean closed;

    public abstract int readInto(int offset, int length, byte[] buffer);
}
