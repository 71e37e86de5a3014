package unnamed;

public final class SegmentSpec {
    public final int start;
    public final int end;
    public final String label;
    public final int flags;
    /** My items' row tag: the item's detail, which its info shows (MyItemClickListener kind 1). */
    public String value;

    public SegmentSpec(int start, int end, int flags, String label) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.flags = flags;
    }
}
