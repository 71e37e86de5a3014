/*
 * Binding for the common-interest chat row, holding the root LinearLayout and a FlexboxLayout. The
 * flexbox wraps its children onto new lines as width runs out, and getRoot returns the root.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * The views of the common-interest chat row (item_chat_common_interest) that ChatAdapter looks up and builds this from.
 */
public final class SingleChildBinding implements ViewBinding {
    public final LinearLayout root;
    public final FlexboxLayout flexbox;

    public SingleChildBinding(LinearLayout root, FlexboxLayout flexbox, byte kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.flexbox = flexbox;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
