/*
 * Callback receiving a view binder and the view to update.
 */
package unnamed;

import android.view.View;

public interface ViewUpdateCallback {
    void onViewUpdate(ViewBinder viewBinder, View view);
}
