/*
 * Keeps one admin chat date row's root LinearLayout and its date text as final fields set by the
 * constructor, and getRoot returns the root for ViewBinding callers. Both views arrive already
 * found.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of one admin chat date row (item_chat_admin_date) that AdminChatAdapter looks up and builds this from.
 */
public final class AdminChatDateBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dateTextview;

    public AdminChatDateBinding(LinearLayout root, TextView dateTextview) {
        this.root = root;
        this.dateTextview = dateTextview;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
