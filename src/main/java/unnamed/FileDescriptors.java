/*
 * Static pass-throughs to android.system.Os for closing, duplicating and repositioning a file
 * descriptor; failures surface as the ErrnoException that Os throws.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * A set of wrapper methods for android.system.Os.
 */

public abstract class FileDescriptors
{

    /**
     * close(2)
     */
    public static void close(FileDescriptor fd)
        throws android.system.ErrnoException
    {
        Os.close(fd);
    }

    /**
     * dup(2)
     */
    public static FileDescriptor dup(FileDescriptor oldFd)
        throws android.system.ErrnoException
    {
        // The returned descriptor is separate from oldFd, so each one has to be closed on its own.
        return Os.dup(oldFd);
    }

    /**
     * lseek(2)
     */
    public static long seek(FileDescriptor fd, long offset, int whence)
        throws android.system.ErrnoException
    {
        // Returns the resulting offset; whence is an lseek constant such as OsConstants.SEEK_SET.
        return Os.lseek(fd, offset, whence);
    }
}
