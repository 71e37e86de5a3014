/*
 * Decodes bytes from an InputStream into chars with a CharsetDecoder, filling caller arrays
 * through read. Bytes are staged in a ByteBuffer whose backing array may come from ByteArrayPool.
 * The buffer is kept in read mode between calls, so leftover bytes carry over to the next call.
 * When exactly one char is requested, two are decoded and the second is held in pendingChar, which
 * the next read writes first.
 */
package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

import kotlin.collections.ArrayDeque;

public final class StreamCharReader {
    public final InputStream input;
    public final CharsetDecoder decoder;
    public final ByteBuffer byteBuffer;

    /**
     * Set only by the one-char path of read; hasPendingChar tells whether it currently holds a
     * real value.
     */
    public char pendingChar;
    public boolean hasPendingChar;

    public StreamCharReader(InputStream input, Charset charset) {
        charset.getClass();
        this.input = input;
        // With REPLACE, malformed or unmappable bytes become replacement chars instead of decoding
        // errors.
        CharsetDecoder configured = charset.newDecoder()
                .onMalformedInput(CodingErrorAction.REPLACE)
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        configured.getClass();
        this.decoder = configured;
        ByteArrayPool pool = ByteArrayPool.INSTANCE;
        byte[] bytes;
        // Reuse a pooled byte array when one is available
        synchronized (pool) {
            ArrayDeque arrays = pool.arrays;
            boolean empty = arrays.isEmpty();
            bytes = null;
            byte[] pooled = (byte[]) (empty ? null : arrays.removeLast());
            if (pooled != null) {
                pool.totalSize -= pooled.length / 2;
                bytes = pooled;
            }
        }
        if (bytes == null) {
            bytes = new byte[8196];
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        buffer.getClass();
        this.byteBuffer = buffer;
        // Flipping a freshly wrapped buffer leaves both position and limit at 0, so it starts with
        // no bytes, and the first read fills it from input.
        this.byteBuffer.flip();
    }

    /**
     * Returns how many chars were stored from cbuf[off] onward, counting a pending char, or -1
     * when input is exhausted and nothing was stored. A len of 0 returns 0 before the arguments
     * are checked.
     */
    public final int read(char[] cbuf, int off, int len) {
        try {
            boolean endOfInput = false;
            if (len == 0) {
                return 0;
            }
            if (off < 0 || off >= cbuf.length || len < 0 || off + len > cbuf.length) {
                StringBuilder sb = CompatGuard.buildMessage(off, len, "Unexpected arguments: ", ", ", ", ");
                ArgumentErrors.throwIllegalArgumentWithValue(cbuf.length, sb);
                return 0;
            }
            int extra = 0;
            // A char kept back by an earlier call is written first
            if (this.hasPendingChar) {
                cbuf[off] = this.pendingChar;
                extra = 0 + 1;
                off++;
                len--;
                this.hasPendingChar = false;
                if (len == 0) {
                    return 1;
                }
                endOfInput = false;
            }
            if (len == 1) {
                int codeUnit;
                if (endOfInput) {
                    this.hasPendingChar = false;
                    codeUnit = this.pendingChar;
                } else {
                    // Decode two chars and keep the second for the next call
                    char[] pair = new char[2];
                    // The recursive call takes the general path because len is 2 and no char is
                    // pending; a count of 1 means only one char could be decoded.
                    int count = read(pair, 0, 2);
                    if (count == -1) {
                        codeUnit = -1;
                    } else if (count == 1) {
                        codeUnit = pair[0];
                    } else if (count == 2) {
                        this.pendingChar = pair[1];
                        this.hasPendingChar = true;
                        codeUnit = pair[0];
                    } else {
                        StateErrors.failWithValue(count, "Unreachable state: ");
                        return 0;
                    }
                }
                if (codeUnit == (-1)) {
                    return extra == 0 ? -1 : extra;
                }
                cbuf[off] = (char) codeUnit;
                return extra + 1;
            }
            CharBuffer output = CharBuffer.wrap(cbuf, off, len);
            // wrap sets the position to off, and slice rebases it to 0, so position later equals
            // the number of chars decoded. For example, off 5 and len 10 give a buffer of capacity
            // 10 at position 0.
            if (output.position() != 0) {
                output = output.slice();
            }
            while (true) {
                CoderResult result = this.decoder.decode(this.byteBuffer, output, endOfInput);
                if (result.isUnderflow()) {
                    // Underflow with room left means more bytes are needed; at end of input, or
                    // when the output is full, the loop stops.
                    if (endOfInput || !output.hasRemaining()) {
                        break;
                    }
                    // compact moves unread bytes to the front and switches to write mode, so input
                    // appends after them into the free space.
                    this.byteBuffer.compact();
                    int readCount;
                    try {
                        int originalLimit = this.byteBuffer.limit();
                        int originalPosition = this.byteBuffer.position();
                        int remaining = originalPosition <= originalLimit ? originalLimit - originalPosition : 0;
                        int read = this.input.read(this.byteBuffer.array(), this.byteBuffer.arrayOffset() + originalPosition, remaining);
                        readCount = read;
                        if (read >= 0) {
                            this.byteBuffer.position(originalPosition + read);
                        }
                    } finally {
                        this.byteBuffer.flip();
                    }
                    if (readCount >= 0) {
                        readCount = this.byteBuffer.remaining();
                    }
                    if (readCount < 0) {
                        // The stream has ended: with nothing decoded in this call and no leftover
                        // bytes, the loop stops and end is reported.
                        if (output.position() == 0 && !this.byteBuffer.hasRemaining()) {
                            endOfInput = true;
                            break;
                        }
                        // Otherwise the decoder is reset and the loop runs again with endOfInput
                        // true, so the leftover bytes are decoded as final input.
                        this.decoder.reset();
                        endOfInput = true;
                    }
                } else if (result.isOverflow()) {
                    break;
                } else {
                    result.throwException();
                }
            }
            if (endOfInput) {
                this.decoder.reset();
            }
            // For example, a pending char plus 3 decoded chars returns 4, and no chars at all
            // returns -1.
            return output.position() != 0 ? output.position() + extra : (extra == 0 ? -1 : extra);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, including an IOException from input, leave read
     * unchanged without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
