/*
 * Base for list item decorations that bridges state-aware callbacks to older state-free ones. Each
 * three- or four-argument method drops the RecyclerViewState and delegates to the matching
 * deprecated overload. A subclass can override either form, and the default offsets are all zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    @Deprecated
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    @Deprecated
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        // Zero offsets on all four sides, so a subclass that overrides nothing adds no spacing.
        rect.set(0, 0, 0, 0);
    }

    @Deprecated
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerViewState state) {
        onDraw(canvas, recyclerView);
    }

    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerViewState state) {
        onDrawOver(canvas, recyclerView);
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerViewState state) {
        // The layout position is read from the view holder stored in the child's ItemLayoutParams;
        // a view whose layout params are another type causes a ClassCastException.
        getItemOffsets(rect, ((ItemLayoutParams) view.getLayoutParams()).viewHolder.getLayoutPosition(), recyclerView);
    }
}
