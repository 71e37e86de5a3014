/*
 * Wraps a FileStorageBackend and forwards most storage calls to it. Before forwarding, each path
 * argument is checked with getClass(), so a null path fails with NullPointerException before it
 * reaches the backend. Listing returns a new sorted list rather than the backend's own list.
 * Appending does not go through the backend: it opens the path's File directly.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

public abstract class FileStorageDelegate extends FileStorage {

    public final FileStorageBackend delegate;

    public FileStorageDelegate(FileStorageBackend delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        delegate.getClass();
    }

    public final void copyFile(StoragePath source, StoragePath target) {
        source.getClass();
        target.getClass();
        delegate.copyFile(source, target);
    }

    @Override
    public final void deleteFile(StoragePath file) {
        file.getClass();
        delegate.deleteFile(file);

    }

    @Override
    public final void flushFile(StoragePath file) {
        file.getClass();
        delegate.flushFile(file);
    }


    @Override
    public final List listChildren(StoragePath dir) {
        // Each child must be a non-null StoragePath, or the cast or getClass() throws; the copy is
        // sorted before it is returned.
        List list = delegate.listChildren(dir);

        ArrayList destination = new ArrayList<>();
        for (Object item : list) {
            StoragePath it = (StoragePath) item;
            it.getClass();
            destination.add(it);
        }

        ListUtils.sort(destination);
        return destination;
    }

    @Override
    public final FileMetadata getMetadata(StoragePath path) {
        path.getClass();
        FileMetadata raw = this.delegate.getMetadata(path);
        
        if (raw == null) {
            return null;
        }
        
        // Without a link target the backend's metadata is returned as is; otherwise an equal
        // FileMetadata is rebuilt from the same fields, with the target cast to StoragePath.
        StoragePath takeResolved = (StoragePath) raw.linkTarget;

        if (takeResolved == null) {
            return raw;
        } else {
            return new FileMetadata(raw.isRegularFile, raw.isDirectory, takeResolved, (Long) raw.size, (Long) raw.createdAt, (Long) raw.modifiedAt, (Long) raw.accessedAt, (Map) raw.extras);
        }
    }

    @Override
    public final SourceInterface getAttributes(StoragePath path) {
        path.getClass();
        return this.delegate.getAttributes(path);
    }

    @Override
    public final FileProperties getProperties(StoragePath path) {
        return this.delegate.getProperties(path);
    }

    @Override
    public StorageWriter openWriter(StoragePath path) {
        path.getClass();
        return this.delegate.openWriter(path);
    }

    public final StorageWriter openAppendWriter(StoragePath path) {
        try {
            path.getClass();
            this.delegate.getClass();

            path.getClass();
            File file = path.toFile();

            boolean append = true;
            // Append mode keeps existing bytes and writes after them; a missing file is created,
            // and one that cannot be opened raises FileNotFoundException.
            FileOutputStream fos = new FileOutputStream(file, append);

            WriterSettings settings = new WriterSettings();
            return new StreamWriter(fos, settings);
        } catch (Throwable e) {
            // Checked exceptions such as FileNotFoundException leave unwrapped; rethrow always
            // throws, so this throw is never reached.
            throw rethrow(e);
        }
    }

    public final String toString() {
        // Gives, for example, the subclass's simple name followed by the delegate's toString in
        // parentheses.
        return Reflection.a(getClass()).getSimpleName() + '(' + delegate + ')';
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable escapes
        // without a throws clause.
        throw (T) thrown;
    }
}
