/*
 * Layout modifier node that measures its child and reports a size that may be adjusted, keeping
 * separate results for lookahead and main passes. Sizes are packed with x in the high 32 bits and
 * y in the low 32 bits. In the main pass the child's size is used directly when there is no cache;
 * otherwise the size comes from a value holder the cache builds from the measured size. Each pass
 * stores its own bounds and packed size, then lays out with its own placement listener.
 */
package unnamed;

public final class TextureRangeSource extends ModifierNode {
    public LookaheadCache cache;
    public ItemBounds lookaheadBounds;
    public final PlacementListener lookaheadListener;
    public long lookaheadPlacement;
    public ItemBounds bounds;
    public long placement;
    public final PlacementListener placementListener;
    public MutableStateRef stateRef;
    public LayoutScope scope;
    public long lastMeasuredSize;

    public TextureRangeSource(LookaheadCache lookaheadCache, MutableStateRef stateRef2, LayoutScope layoutScope) {
        this.cache = lookaheadCache;
        this.stateRef = stateRef2;
        this.scope = layoutScope;
        this.lookaheadPlacement = 0;
        this.placement = 0;
        this.lookaheadListener = new PlacementListener(this, (byte) 1);
        this.placementListener = new PlacementListener(this, (byte) 0);
        // Both packed halves set to Int.MIN_VALUE
        this.lastMeasuredSize = -9223372034707292160L;
    }

    @Override
    public final void onReset() {
        // Resetting forgets the last measured size by restoring the same sentinel the constructor
        // sets.
        this.lastMeasuredSize = -9223372034707292160L;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        ItemBounds c = measurable.measure(j);
        long j2;
        if (measureScope.isLookahead()) {
            // Only this packing masks x before shifting; the unmasked shifts in the other branches
            // give the same result, because shifting by 32 drops the sign-extended high bits.
            j2 = ((((long) c.x) & 4294967295L) << 32) | (4294967295L & ((long) c.y));
        } else {
            LookaheadCache lookaheadCache = this.cache;
            if (lookaheadCache == null) {
                long j3 = (((long) c.x) << 32) | (4294967295L & ((long) c.y));
                this.lastMeasuredSize = j3;
                j2 = j3;
            } else {
                long j4 = (((long) c.x) << 32) | (4294967295L & ((long) c.y));
                // Both the layout size and lastMeasuredSize are taken from the holder's value, not
                // from the measured size j4.
                ValueHolder sizeHolder = lookaheadCache.obtain(new PlacementListener(this, j4), null, null, new PlacementFactory(this, j4, (byte) 2));
                j2 = ((PackedIntSize) sizeHolder.getValue()).value;
                this.lastMeasuredSize = ((PackedIntSize) sizeHolder.getValue()).value;
            }
        }
        if (measureScope.isLookahead()) {
            this.lookaheadBounds = c;
            this.lookaheadPlacement = j2;
            // For example, a packed value with 100 in the high half and 40 in the low half lays
            // out a result that is 100 by 40.
            return MeasureScopeKt.layout(measureScope, (int) (j2 >> 32), (int) (j2 & 4294967295L), this.lookaheadListener);
        }
        this.bounds = c;
        this.placement = j2;
        return MeasureScopeKt.layout(measureScope, (int) (j2 >> 32), (int) (j2 & 4294967295L), this.placementListener);
    }
}
