package unnamed;

import java.io.File;

/**
 * Extension of Resource that is backed by an actual file.
 * Inherits from {@code Resource}.
 */
public abstract class FileBackedResource extends Resource {
    /**
     * Constructs a FileBackedResource with the given file.
     *
     * @param file the file used to instantiate the resource
     */
    public FileBackedResource(File file) {
        super(file);
    }
}
