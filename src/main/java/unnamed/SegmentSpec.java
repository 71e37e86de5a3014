package unnamed;

public final class SegmentSpec {
    public final int start;
    public final int end;
    public final String label;
    public final int flags;
    /** My items' row tag: the item's detail, which its info shows (MyItemClickListener kind 1). */
    public String value;

    public SegmentSpec(int i, int i2, int i3, String str) {
        this.start = i;
        this.end = i2;
        this.label = str;
        this.flags = i3;
    }
}
