/*
 * Typed holder for the message-with-a-like dialog's views. inflate builds the layout and resolves
 * every child by id once, so callers read fields instead of repeating findViewById. getRoot hands
 * the FrameLayout root to the dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quaranex.meeff.kr.R;

/** The views of the message-with-a-like dialog (dialog_special_like_msg), ProfileDialog's layout. */
public final class SpecialLikeMsgBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView ageTextview;
    public final ImageView closeImageview;
    public final ImageView flagImageview;
    public final TextView itemCountTextview;
    public final LinearLayout mainLayout;
    public final TextView nameTextview;
    public final ImageView photoImageview;
    public final TextView sendOnlyLikeTextview;
    public final TextView sendTextview;
    public final TextInputEditText textInputEditText;

    /**
     * Takes views that are already resolved and only stores them, so it can also be built from
     * views obtained another way.
     */
    public SpecialLikeMsgBinding(FrameLayout root, TextView ageTextview, ImageView closeImageview, ImageView flagImageview,
                                 TextView itemCountTextview, LinearLayout mainLayout, TextView nameTextview,
                                 ImageView photoImageview, TextView sendOnlyLikeTextview, TextView sendTextview,
                                 TextInputEditText textInputEditText) {
        this.root = root;
        this.ageTextview = ageTextview;
        this.closeImageview = closeImageview;
        this.flagImageview = flagImageview;
        this.itemCountTextview = itemCountTextview;
        this.mainLayout = mainLayout;
        this.nameTextview = nameTextview;
        this.photoImageview = photoImageview;
        this.sendOnlyLikeTextview = sendOnlyLikeTextview;
        this.sendTextview = sendTextview;
        this.textInputEditText = textInputEditText;
    }

    public static SpecialLikeMsgBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root unattached, so the
        // caller must add it, for example with setContentView. Without a parent, the root's own
        // layout params from the XML are not applied.
        View root = inflater.inflate(R.layout.dialog_special_like_msg, null, false);
        // findViewById is generic, so each result is cast to its parameter's type at this call. A
        // missing id passes null into that field, and a view of another type throws
        // ClassCastException.
        return new SpecialLikeMsgBinding((FrameLayout) root,
                root.findViewById(R.id.age_textview), root.findViewById(R.id.close_imageview),
                root.findViewById(R.id.flag_imageview), root.findViewById(R.id.item_count_textview),
                root.findViewById(R.id.main_layout), root.findViewById(R.id.name_textview),
                root.findViewById(R.id.photo_imageview), root.findViewById(R.id.send_only_like_textview),
                root.findViewById(R.id.send_textview), root.findViewById(R.id.text_input_edit_text));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
