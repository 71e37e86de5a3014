package unnamed;

public enum ScaleMode {
    FILL,
    FIT
}
