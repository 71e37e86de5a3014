/*
 * Pairs a byte buffer with a one-byte tag; the int tag is cast, so only its low eight bits are
 * kept.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TaggedBuffer {
    public final ByteBuffer buffer;
    public final byte tag;

    public TaggedBuffer(int i, ByteBuffer byteBuffer) {
        this.tag = (byte) i;
        this.buffer = byteBuffer;
    }
}
