/*
 * Adapts an Android ViewConfiguration to Metrics, reporting its density-scaled maximum fling
 * velocity and touch slop in pixels.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigurationWrapper implements Metrics {

    public ViewConfigurationWrapper(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override
    public final float getMaximumFlingVelocity() {
        // The int widens to float, so 8000 becomes 8000.0.
        return viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override
    public final float getTouchSlop() {
        // Touch slop is the distance in pixels a touch can move before it counts as a scroll.
        return viewConfiguration.getScaledTouchSlop();
    }

    public final ViewConfiguration viewConfiguration;
}
