/*
 * Computes a descendant view's bounds in an ancestor's coordinates. getDescendantRect starts from
 * the view's own size, builds the view-to-ancestor matrix with transformMatrixToAncestor, maps the
 * rectangle through it and rounds the edges to ints. A per-thread Matrix and RectF are reused
 * across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewGroupUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        ThreadLocal threadLocal;
        ThreadLocal threadLocal2;
        rect.set(0, 0, view.getWidth(), view.getHeight());
        threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // A reused matrix must be reset, because transformMatrixToAncestor only concatenates
            // onto it.
            matrix.reset();
        }
        transformMatrixToAncestor(viewGroup, view, matrix);
        threadLocal2 = rectFCache;
        RectF rectF = (RectF) threadLocal2.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to the nearest integer, e.g.
        // 10.6 becomes 11. Negative edges still truncate toward zero.
        rect.set((int) (rectF.left + 0.5F), (int) (rectF.top + 0.5F), (int) (rectF.right + 0.5F), (int) (rectF.bottom + 0.5F));
    }

    public static void transformMatrixToAncestor(ViewGroup viewGroup, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        // Recursion climbs to the ancestor first, so outer translations end up composed before
        // inner ones. It stops at viewGroup or at a parent that is not a View.
        if ((parent instanceof View) && parent != viewGroup) {
            View view2 = (View) parent;
            transformMatrixToAncestor(viewGroup, view2, matrix);
            // Removes the parent's scroll offset from the child's position.
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix matrix2 = view.getMatrix();
        // An identity transform adds nothing, so the concatenation is skipped.
        if (matrix2.isIdentity()) {
            return;
        }
        matrix.preConcat(matrix2);
    }
}
