/*
 * Immutable value holding a type, a weight and a start and an end, with equality and hashing over
 * all four fields. DEFAULT is type 0, weight 1 and zero start and end.
 */
package unnamed;

public final class SizeSpec implements BundleResult {

    /**
     * Arguments follow the constructor order, where weight comes second, before start and end.
     */
    public static final SizeSpec DEFAULT = new SizeSpec(0, 1.0F, 0, 0);

    public final int type;
    public final int start;
    public final int end;
    public final float weight;

    static {
        // Forces initialization of SharedConstants.
        int level = SharedConstants.level;
    }

    /**
     * Parameters run type, weight, start, end, unlike the field order; a call that swaps an int
     * into weight still compiles because int widens to float.
     */
    public SizeSpec(
            final int type,
            final float weight,
            final int start,
            final int end) {
        this.type = type;
        this.start = start;
        this.end = end;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SizeSpec)) {
            return false;
        }
        SizeSpec that = (SizeSpec) o;
        // Weight is compared with ==, so two specs match only when their weights are numerically
        // equal.
        return type == that.type &&
                start == that.start &&
                end == that.end &&
                weight == that.weight;
    }

    @Override
    public int hashCode() {
        int h = 7;
        h = 31 * h + type;
        h = 31 * h + start;
        h = 31 * h + end;
        // Worked for DEFAULT: 7 becomes 217, 6727 and 208537 after the three zero ints, then
        // 208537 × 31 plus the bits of 1.0f (1065353216) gives 1071817863.
        h = 31 * h + Float.floatToRawIntBits(weight);
        return h;
    }
}
