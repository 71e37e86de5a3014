/*
 * Byte source that exposes its Buffer2; require reports a shortage by throwing EOFException, while
 * request reports it as a boolean.
 */
package unnamed;

import java.io.EOFException;

public interface BufferedByteSource extends ReadableSource {
    Buffer2 getBuffer();

    boolean exhausted();

    void require(long byteCount) throws EOFException;

    boolean request(long byteCount);

    byte readByte();
}
