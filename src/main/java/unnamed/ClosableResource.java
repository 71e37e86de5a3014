/*
 * Marker interface that adds no members to Closeable, so implementers provide only close().
 */
package unnamed;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
}
