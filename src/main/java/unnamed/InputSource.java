/*
 * Abstracts a byte source that can be read one byte, one buffer or one short at a time, or skipped
 * forward.
 */
package unnamed;

import java.io.IOException;

public interface InputSource {
    int read() throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;

    short readShort() throws IOException;
}
