/*
 * Exposes a view's size, its layout params and its start and end padding.
 */
package unnamed;

import android.view.ViewGroup;

public interface SizedView {
    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getPaddingEnd();

    int getPaddingStart();

    int getWidth();
}
