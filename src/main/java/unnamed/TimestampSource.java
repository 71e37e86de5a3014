package unnamed;

public final class TimestampSource implements TimeSource2 {
    public final long value;

    public TimestampSource(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
