/*
 * Wraps an ArchiveSource as an ArchiveException by handing it to the superclass constructor.
 */
package unnamed;

public final class ArchiveSourceAdapter extends ArchiveException {
    public ArchiveSourceAdapter(ArchiveSource archiveSource) {
        super(archiveSource);
    }
}
