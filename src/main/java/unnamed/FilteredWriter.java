package unnamed;

public final class FilteredWriter extends TimedDelayOwner {
    public final boolean rawMode;

    public FilteredWriter(TypedHolder sharedData, boolean rawMode) {
        super(sharedData);
        this.rawMode = rawMode;
    }

    @Override
    public final void write(String data) {
        data.getClass();

        if (rawMode) {
            super.write(data);
            return;
        }
        ((TypedHolder) sink).append2(data);
    }
}
