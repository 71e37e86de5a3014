/*
 * Holds the other user's FaceTalk row views with concrete types: a LinearLayout root, an icon, the
 * message, name and time texts, and a profile image, all passed in already looked up. getRoot
 * returns that LinearLayout root.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the other user's FaceTalk row (item_chat_face_talk_you) that ChatAdapter looks up and builds this from.
 */
public final class MergedRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView nameView;
    public final ImageView profileView;
    public final TextView timeView;

    public MergedRowBinding(LinearLayout root, ImageView iconView, TextView messageView, TextView nameView, ImageView profileView, TextView timeView, byte kind) {
        // kind tells which of the merged bindings this is; each caller passes its own and none reads it back.
        this.root = root;
        this.iconView = iconView;
        this.messageView = messageView;
        this.nameView = nameView;
        this.profileView = profileView;
        this.timeView = timeView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
