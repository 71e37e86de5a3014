/*
 * Holds one FrameLayout reference, set once in the constructor and never changed.
 */
package unnamed;

import android.widget.FrameLayout;

public final class FrameLayoutHolder {
    public final FrameLayout frameLayout;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }
}
