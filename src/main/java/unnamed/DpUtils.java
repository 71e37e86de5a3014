/*
 * A static-only holder with a private constructor; findView reorders the arguments of
 * ViewBindings.findChildViewById so that the id comes first.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * findView is the view bindings' child-view lookup: the view with the given id among the
 * descendants of root (root itself excluded), or null (ViewBindings.findChildViewById).
 */
public final class DpUtils {
    private DpUtils() {
    }

    public static View findView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
