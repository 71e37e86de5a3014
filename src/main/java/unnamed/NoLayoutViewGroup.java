/*
 * Turns off measuring, layout and upward invalidation for a ViewGroup, and leaves subclasses one
 * way to draw a child onto a recording canvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A {@link android.view.ViewGroup} that never measures or lays out its children and reports none.
 */
public abstract class NoLayoutViewGroup extends ViewGroup {
    /**
     * Casts dst to RecordingCanvas and draws the child onto its wrapped Canvas through
     * ViewGroup.drawChild; any other DrawingCanvas throws ClassCastException.
     */
    public final void drawChildOn(DrawingCanvas dst, View src, long deltaTime) {
      Canvas canvas = CanvasDefaults.canvas;
      super.drawChild(((RecordingCanvas) dst).canvas, src, deltaTime);
    }

    @Override
    public final void forceLayout() {}

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        return null;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {}

    public NoLayoutViewGroup(Context context) {
        super(context);
    }
}
