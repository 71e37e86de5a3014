/*
 * Measures the wrapped child, then, when the node is active and the minimum read from NodeLocals
 * is a number that DimensionUtils.compareFloats ranks above 0, grows the reported width and height
 * to at least that minimum in pixels. It also stores the left and top offsets that centre the
 * child inside that size, in a map created lazily and reused across passes. The size, that map and
 * a PathBuilderAction holding the placeable are handed to measureScope.layout.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AlignmentModifier extends BaseModifierNode implements MeasureModifier, LayoutModifier {
    public LinkedHashMap alignments;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int minSizePx;
        float minSize = ((DimensionUtils) NodeLocals.lookup(this, AlignmentKeys.MIN_PADDING)).value;
        // Negative minima clamp to 0; NaN fails this check, so it is handled separately below by
        // disabling enforcement and using 0 px.
        if (minSize < 0.0F) {
            minSize = 0.0F;
        }
        final Placeable placeable = measurable.measureAndCache(constraints);
        boolean enforce = this.active && !Float.isNaN(minSize) && DimensionUtils.compareFloats(minSize, 0.0F) > 0;
        if (Float.isNaN(minSize)) {
            minSizePx = 0;
        } else {
            minSizePx = measureScope.roundToPx(minSize);
        }
        int width = placeable.width;
        int height = placeable.height;
        if (enforce) {
            width = Math.max(width, minSizePx);
            height = Math.max(height, minSizePx);
        }
        if (enforce) {
            LinkedHashMap linkedHashMap = this.alignments;
            if (linkedHashMap == null) {
                linkedHashMap = new LinkedHashMap(2);
                this.alignments = linkedHashMap;
            }
            AlignmentLine alignmentLine = AlignmentKeys.LEFT;
            // Half the spare space, rounded and floored at 0: a 48 px minimum around a 31 px wide
            // child gives round(8.5) = 9.
            int round = Math.round((minSizePx - placeable.width) / 2.0f);
            if (round < 0) {
                round = 0;
            }
            linkedHashMap.put(alignmentLine, round);
            TopAlignmentLine topAlignmentLine = AlignmentKeys.TOP;
            int roundTop = Math.round((minSizePx - placeable.height) / 2.0f);
            if (roundTop < 0) {
                roundTop = 0;
            }
            linkedHashMap.put(topAlignmentLine, roundTop);
        }
        // The map stays null until an enforced pass has run, so the shared empty map is reported
        // until then; once filled, its entries are kept for later passes.
        Map map = this.alignments;
        if (map == null) {
            map = EmptyMap.EMPTY;
            map.getClass();
        }
        return measureScope.layout(width, height, map, null, new PathBuilderAction(width, placeable, height, (byte) 1));
    }
}
