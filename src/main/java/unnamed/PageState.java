package unnamed;

import kotlin.collections.CollectionsKt;

public final class PageState {
    public ItemList items;
    public int pageSize;
    public int index;
    public float scale;
    public boolean loaded;

    // Index of the neighbour beyond the edge item in the given direction
    public static int adjacentIndex(final SpanMeasure measure, boolean isForward) {
        if (isForward) {
            return ((LazyItem) CollectionsKt.N(measure.items)).index + 1;
        } else {
            return ((LazyItem) CollectionsKt.I(measure.items)).index - 1;
        }
    }
}
