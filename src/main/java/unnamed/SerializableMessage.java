/*
 * Base type for serializable messages: it writes to a coded output, computes sizes, and keeps a
 * memoized size field for subclasses.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {
    protected int memoizedSize;

    public abstract void writeTo(CodedOutput output) throws IOException;

    public abstract int computeSizeWith(MessageSchema schema);

    public abstract int getSerializedSize();
}
