package unnamed;

public final class SegmentSpec {
    public final int start;
    public final int end;
    public final String label;
    public final int flags;

    public SegmentSpec(int i, int i2, int i3, String str) {
        this.start = i;
        this.end = i2;
        this.label = str;
        this.flags = i3;
    }
}
