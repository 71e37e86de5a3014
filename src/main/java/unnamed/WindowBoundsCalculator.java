/*
 * Reports an activity's current window bounds and builds window-metrics objects from the platform
 * WindowManager metrics calls. The two instances hold no state, so they behave the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowBoundsCalculator implements ActivityRectProvider, WindowMetricsComputer {
    public static final WindowBoundsCalculator primary = new WindowBoundsCalculator();
    public static final WindowBoundsCalculator fallback = new WindowBoundsCalculator();

    @Override
    public final Rect getVisibleRect(Activity activity) {
        Rect rectBounds = ((WindowManager) activity.getSystemService(WindowManager.class)).getCurrentWindowMetrics().getBounds();
        // getClass serves as a null check on the bounds before they are returned.
        rectBounds.getClass();
        return rectBounds;
    }

    @Override
    public final WindowMetricsInfo computeWindowMetrics(Activity activity, DensityProvider densityProvider) {
        ActivityRectProvider.DEFAULT_IMPL.getClass();
        // Current bounds come from whatever provider RectProviders.current returns, not
        // necessarily this object, and are paired with the density scale from the given provider.
        return new WindowMetricsInfo(new RectBounds(RectProviders.current().getVisibleRect(activity)), densityProvider.getDensityScale(activity));
    }

    @Override
    public final WindowMetricsInfo computeMaximumWindowMetrics(Context context, DensityProvider densityProvider) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // Maximum metrics ignore the density provider and take the display density from the
        // context's resources instead.
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowMetricsInfo(density, Objects.requireNonNull(windowManager.getMaximumWindowMetrics().getBounds()));
    }
}
