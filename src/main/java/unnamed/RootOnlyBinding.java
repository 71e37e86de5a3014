/*
 * Wraps a FrameLayout that is already built, so code that expects a ViewBinding can hold it;
 * getRoot returns that same instance.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A layout with no looked-up children (the chat's "more" row, item_restore_chat_more), which ChatAdapter builds this from.
 */
public final class RootOnlyBinding implements ViewBinding {
    public final FrameLayout root;

    public RootOnlyBinding(FrameLayout root, byte kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
