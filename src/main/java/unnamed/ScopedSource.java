package unnamed;

public interface ScopedSource extends SourceBase {
}
