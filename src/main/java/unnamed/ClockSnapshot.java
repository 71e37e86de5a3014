package unnamed;

public final class ClockSnapshot {
    public final long millis;

    static {
        new ClockSnapshot(new ClockSnapshotBuilder());
    }

    public ClockSnapshot(ClockSnapshotBuilder builder) {
        millis = builder.millis;
    }
}
