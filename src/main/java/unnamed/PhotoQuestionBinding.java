/*
 * Holds the four views of one inflated user detail row as public fields, so callers reach them
 * without lookups; the constructor only stores the references it is given, and getRoot returns the
 * row's LinearLayout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of a user detail row: the fourth photo (lock text, photo block, photo) or the third question (answer, block, question) (item_user_photo_4_view / item_user_question_3_view); VoiceSession builds it.
 */
public final class PhotoQuestionBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textView;
    public final View container;
    public final View contentView;

    /**
     * Takes views that were found elsewhere; no null or type check happens here.
     */
    public PhotoQuestionBinding(LinearLayout root, TextView textView, View container, View contentView) {
        this.root = root;
        this.textView = textView;
        this.container = container;
        this.contentView = contentView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
