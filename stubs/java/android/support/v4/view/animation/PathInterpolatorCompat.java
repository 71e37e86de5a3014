// Stands in for the Android Support Library (not served by Maven Central), which materialprogressbar (under the served material-dialogs 0.9.6.0's progress dialogs) was built on: delegates to its androidx successor.
package android.support.v4.view.animation;

import android.graphics.Path;
import android.view.animation.Interpolator;

public final class PathInterpolatorCompat {
    private PathInterpolatorCompat() {
    }

    public static Interpolator create(Path path) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(path);
    }

    public static Interpolator create(float controlX, float controlY) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(controlX, controlY);
    }

    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return androidx.core.view.animation.PathInterpolatorCompat.create(controlX1, controlY1, controlX2, controlY2);
    }
}
