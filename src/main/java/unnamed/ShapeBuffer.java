/*
 * Allocates a float buffer sized for a multi-dimensional shape and keeps the shape with its total
 * element count; an empty shape is rejected.
 */
package unnamed;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

public final class ShapeBuffer {
    public float[] data;
    public int[] dimensions;
    public int size;

    public ShapeBuffer(int[] iArr) {
        this.dimensions = iArr;
        if (iArr.length != 0) {
            // Total element count is the product of all dimensions
            int intValue = iArr[0];
            // The remaining dimensions, from index 1 through the last, are multiplied in, so the
            // shape [2, 3, 4] gives 24 floats.
            IntProgression progression = new IntRange(1, iArr.length - 1, 1);
            IntProgressionIterator it = new IntProgressionIterator(1, progression.b, progression.c);
            while (it.c) {
                intValue *= iArr[it.nextInt()];
            }
            this.size = intValue;
            this.data = new float[intValue];
            return;
        }
        // With zero dimensions there is nothing to multiply, so construction fails here instead of
        // allocating.
        ErrorLogger.throwUnsupported("Empty array can't be reduced.");
        throw null;
    }
}
