/*
 * Holds one chat row's root and four children that were looked up beforehand. The children are
 * typed only as View, so several row layouts can share this one class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * A row of four looked-up children that ChatAdapter builds for several chat rows (text and photo,
 * mine and theirs, and the blind match intro); the children's order is the one ChatAdapter passes.
 */
public final class MergedItemBinding implements ViewBinding {
    public final ViewGroup root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final View fourthChild;

    /**
     * The root is stored as given and returned by getRoot, and the children are not checked
     * against it; the order of the View arguments is the order of the fields.
     */
    public MergedItemBinding(ViewGroup root, View firstChild, View secondChild, View thirdChild, View fourthChild, byte kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.fourthChild = fourthChild;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
