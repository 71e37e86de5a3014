/*
 * Declares a buffered byte source that can also be read as a channel. It checks for remaining
 * data, reads fixed-width numbers, strict lines, byte arrays, byte strings and charset-decoded
 * text, and selects among fixed options. It also copies into sinks, skips bytes, and exposes its
 * buffer, a peeking view and an InputStream.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends SourceInterface, ReadableByteChannel {
    boolean exhausted();

    void require(long byteCount);

    boolean request(long byteCount);

    byte readByte();

    short readShort();

    int readInt();

    long readLong();

    String readUtf8LineStrict(long limit);

    byte[] readByteArray();

    byte[] readByteArray(long byteCount);

    ImmutableBytes readByteString(long byteCount);

    ImmutableBytes readByteString();

    int select(FixedItemList options);

    void readFully(byte[] sink) throws EOFException;

    long readAll(DataSink sink);

    String readString(Charset charset);

    BufferedSourceImpl peek();

    void readFully2(OkioBuffer sink, long byteCount) throws EOFException;

    OkioBuffer getBuffer();

    InputStream inputStream();

    void skip(long byteCount);
}
