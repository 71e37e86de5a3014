package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads data from a file through the given serializer, falling back to the serializer's
 * default value when the file does not exist.
 */
open class FileDataStore<T>(
    private val file: File,
    private val serializer: DataSerializer<T>
) : DataStore<T> {

    private val closed = AtomicBoolean(false)

    override suspend fun readData(): T? {
        // Once close() has run, every read fails; closing cannot be undone.
        if (closed.get()) {
            error("This scope has already been closed.")
        }

        return try {
            FileInputStream(file).use { stream ->
                serializer.readFrom(stream)
            }
        } catch (ex: FileNotFoundException) {
            if (file.exists()) {
                FileInputStream(file).use { stream ->
                    serializer.readFrom(stream)
                }
            } else {
                // Only a missing file gives the default; any other read error is passed on to the
                // caller.
                serializer.getDefaultValue()
            }
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
