package unnamed;

public interface DataLoaderFactory extends md3 {
    public TransformMode createFetcher(LoadOptions2 options);
}
