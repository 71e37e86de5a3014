package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollParent {
    /**
     * Nested scroll step of the target view; consumed holds the consumed distances.
     */
    void onNestedScroll(
        View target,
        int dxConsumed,
        int dyConsumed,
        int dxUnconsumed,
        int dyUnconsumed,
        int type,
        int[] consumed
    );
}
