/*
 * Layer whose bounds always come out empty.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroRectFEffect extends LayerBase {
    public ZeroRectFEffect(LayerHost host, LayerModel model) {
        super(host, model);
    }

    @Override  // unnamed.LayerBase
    public final void getBounds(RectF bounds, Matrix parentMatrix, boolean z) {
        super.getBounds(bounds, parentMatrix, z);
        // The base bounds logic runs first, then its result is overwritten with a rect of all
        // zeros, so callers see no area.
        bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
