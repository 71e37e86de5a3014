/*
 * Keeps one photo row's root LinearLayout, its lock text, the photo's layout and the image as
 * final fields set once by the constructor, and getRoot returns the root for ViewBinding callers.
 * Nothing is looked up here, so its builder must pass every view already found.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the fifth photo and its lock text (item_user_photo_5_view); VoiceSession builds it.
 */
public final class AdblockPackageBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView lockTextView;
    public final ConstraintLayout photoLayout;
    public final ImageView photoImageView;

    public AdblockPackageBinding(LinearLayout root, TextView lockTextView, ConstraintLayout photoLayout, ImageView photoImageView) {
        this.root = root;
        this.lockTextView = lockTextView;
        this.photoLayout = photoLayout;
        this.photoImageView = photoImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
