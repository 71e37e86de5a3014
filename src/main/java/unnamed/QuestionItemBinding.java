/*
 * Inflates item_profile_edit_key_value without a parent and binds its item layout, title and value
 * views. The lookups run in order, and any missing view ends in a NullPointerException that names
 * its id. The root is returned as the binding's root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of one category row (item_profile_edit_key_value: the category's title and the chosen
 * value) that the profile editor's life style and MBTI rows add to their containers.
 */
public final class QuestionItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout itemLayout;
    public final TextView titleText;
    public final TextView valueText;

    public QuestionItemBinding(LinearLayout root, LinearLayout itemLayout, TextView titleText, TextView valueText) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static QuestionItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params from XML are not applied until a container adds
        // the view.
        View view = inflater.inflate(R.layout.item_profile_edit_key_value, null, false);
        // id is set before each lookup so the exception below names the view that was missing. For
        // example, if title_textview is absent, id still holds R.id.title_textview when the throw
        // is reached.
        int id = R.id.item_layout;
        LinearLayout itemLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (itemLayout != null) {
            id = R.id.title_textview;
            TextView titleText = (TextView) ViewFinder.findChildViewById(id, view);
            if (titleText != null) {
                id = R.id.value_textview;
                TextView valueText = (TextView) ViewFinder.findChildViewById(id, view);
                if (valueText != null) {
                    // This cast requires the layout's root element to be a LinearLayout.
                    return new QuestionItemBinding((LinearLayout) view, itemLayout, titleText, valueText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
