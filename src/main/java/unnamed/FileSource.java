/*
 * Supplies a java.io.File through its single method, asFile.
 */
package unnamed;

import java.io.File;

public interface FileSource {
    File asFile();
}
