/*
 * Single-method contract returning a PointF for a given int position.
 */
package unnamed;

import android.graphics.PointF;

public interface ScrollVectorSource
{
    PointF computeScrollVectorForPosition(final int position);
}
