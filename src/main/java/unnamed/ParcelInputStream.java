/*
 * Reads a ParcelFileDescriptor stream with one byte of pushback, so a reader can peek at a byte
 * and unread it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ParcelInputStream extends PushbackInputStream {

    public final Tag tag;

    public ParcelInputStream(Tag tag, ParcelFileDescriptor.AutoCloseInputStream in) {
        super(in, 1);
        this.tag = tag;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((StreamHandle) tag.handle).release();
        // The wrapped descriptor stream is closed only after the tag's handle has been released.
        super.close();
    }
}
