package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookups that the compiler pulled out of the view-binding classes: each finds the
 * child with the given id under a root view (or null), as ViewBindings.findChildViewById does.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChild(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findOptionalView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
