package unnamed;

public final class ArchiveWrapper extends ArchiveException {
    public ArchiveWrapper(ArchiveSource archiveSource) {
        super(archiveSource);
    }
}
