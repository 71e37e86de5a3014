package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import org.jetbrains.annotations.NotNull;

public final class ViewMatrixHelper {
    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    public final void computeGlobalTransform(@NotNull View view, @NotNull float[] inputPoint, @NotNull Matrix matrix, @NotNull int[] coords) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        View rootView = (View) view;
        ViewParent parent = rootView.getParent();
        while (parent instanceof View) {
            rootView = (View) parent;
            parent = rootView.getParent();
        }
        int[] location = coords;
        rootView.getLocationOnScreen(location);
        int x0Temp = location[0];
        int y0Temp = location[1];
        rootView.getLocationInWindow(location);
        int x1 = location[0];
        int y1 = location[1];
        matrix.postTranslate(x1 - x0Temp, y1 - y0Temp);
        EmailMfaSettingsSerializerRef.mapPoints(inputPoint, matrix);
    }
}
