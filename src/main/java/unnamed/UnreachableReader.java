/*
 * Reader whose read and close both throw AssertionError, so any use of it beyond construction
 * fails at once.
 */
package unnamed;

import java.io.Reader;

public final class UnreachableReader extends Reader {
    public UnreachableReader() {
    }

    @Override
    public final void close() {
        throw new AssertionError();
    }

    @Override
    public final int read(char[] buffer, int offset, int count) {
        throw new AssertionError();
    }
}
