/*
 * Contract for a view component that exposes its View, binds a target with a weak image reference,
 * and sets drawable, activity, refresh and release.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface ViewBinder extends ViewComponent {
    View getView();

    void bindTarget(Object newTarget, WeakReference imageRef, boolean sync);

    void setDrawable(Drawable drawable);


    void setActive(boolean active);
    void refresh();
    void release();
}
