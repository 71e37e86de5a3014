/*
 * Inflates and holds one selected filter item: inflate builds the layout detached, finds the close
 * view and the title text inside it, and wraps all three in a binding whose getRoot is that
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of one picked item along the bottom of a filter dialog
 * (item_filter_nationality_selected_view): its name and the view that takes it out again
 * (LifeStyleItemBinding's picked-item role, split out).
 */
public final class SelectedItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final View itemView;
    public final TextView nameText;

    public SelectedItemBinding(LinearLayout root, View itemView, TextView nameText) {
        this.root = root;
        this.itemView = itemView;
        this.nameText = nameText;
    }

    public static SelectedItemBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false, the view stays unattached, so the caller must add the
        // root to a container itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_filter_nationality_selected_view, null, false);
        return new SelectedItemBinding(root, root.findViewById(R.id.close_view), root.findViewById(R.id.title_textview));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
