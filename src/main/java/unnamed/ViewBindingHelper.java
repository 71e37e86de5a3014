package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view bindings' child-view lookup: the view with the given id among the descendants of root
 * (root itself excluded), or null (ViewBindings.findChildViewById).
 */
public final class ViewBindingHelper {
    private ViewBindingHelper() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
