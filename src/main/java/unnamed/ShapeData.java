/*
 * Mutable path data: an optional start point, a closed flag and a list of curves. The first
 * constructor copies the given curves into its own list, so later changes to the caller's list do
 * not reach it.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF initialPoint;
    public boolean closed;
    public final ArrayList curves;

    public ShapeData(PointF pointF, boolean closed, List list) {
        this.curves = new ArrayList();
        this.initialPoint = pointF;
        this.closed = closed;
        this.curves.addAll(list);
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }
}
