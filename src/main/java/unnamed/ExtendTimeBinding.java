/*
 * Holds direct references to the report dialog's views, looked up once at inflate time so callers
 * need no repeated findViewById. inflate builds the tree detached and returns a binding whose
 * fields point into it, and the caller places getRoot() itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.kr.R;

/**
 * The views of the profile detail's "other reason" report dialog (dialog_user_report_etc): the
 * reported user's name, the reason text and its cancel and confirm buttons.
 */
public final class ExtendTimeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView nameText;
    /**
     * Bound to close_textview in the layout.
     */
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final EditText reasonEdit;

    public ExtendTimeBinding(LinearLayout root, TextView nameText, TextView cancelButton, TextView confirmButton, EditText reasonEdit) {
        this.root = root;
        this.nameText = nameText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.reasonEdit = reasonEdit;
    }

    public static ExtendTimeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a root with no layout params from a
        // container; the cast requires the layout's top view to be a LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_user_report_etc, null, false);
        // findViewById returns null for an id that is not in the tree, and these results are
        // passed on unchecked, so such a field would be null rather than failing here.
        return new ExtendTimeBinding(root, root.findViewById(R.id.name_textview), root.findViewById(R.id.close_textview),
                root.findViewById(R.id.confirm_textview), root.findViewById(R.id.reason_edittext));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
