package unnamed;

public final class NoopImpl implements Marker {
}
