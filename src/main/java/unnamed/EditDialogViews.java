/*
 * Holds a LinearLayout root and two text views for small dialogs, built by one of two factories
 * that inflate a layout and look up its two required children. Each factory returns a holder only
 * if both views are found. Otherwise it reports the missing view's resource name through
 * ErrorReporter3.fail and returns null, so callers receive null when the layout lacks a view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class EditDialogViews {
    public final LinearLayout root;
    /**
     * first and second depend on the layout: in the login-error holder they are the confirm and
     * error text, and in the photo-option holder the cancel and change text.
     */
    public final TextView first;
    public final TextView second;
    public EditDialogViews(LinearLayout root, TextView first, TextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
    public static EditDialogViews inflateLoginError(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_login_error, null, false);
        // id is reassigned before each lookup, so the failure branch names the first missing view.
        int id;
        id = R.id.confirm_textview;
        TextView confirmTextview = (TextView) ViewFinder.findChildViewById(R.id.confirm_textview, root);
        if (confirmTextview != null) {
            id = R.id.error_textview;
            TextView errorTextview = (TextView) ViewFinder.findChildViewById(R.id.error_textview, root);
            if (errorTextview != null) {
                // The root is cast to LinearLayout, so a layout with another root type throws
                // ClassCastException.
                return new EditDialogViews((LinearLayout) root,
                    confirmTextview,
                    errorTextview
                );
            }
        }
        String missingId = root.getResources().getResourceName(id);
        ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
    public static EditDialogViews inflateEditFirstPhotoOption(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_edit_first_photo_option, null, false);
        int id;
        id = R.id.cancel_textview;
        TextView cancelTextview = (TextView) ViewFinder.findChildViewById(R.id.cancel_textview, root);
        if (cancelTextview != null) {
            id = R.id.change_textview;
            TextView changeTextview = (TextView) ViewFinder.findChildViewById(R.id.change_textview, root);
            if (changeTextview != null) {
                return new EditDialogViews((LinearLayout) root,
                    cancelTextview,
                    changeTextview
                );
            }
        }
        // Same failure path as inflateLoginError. The message names whichever of cancel_textview
        // or change_textview was searched last.
        String missingId = root.getResources().getResourceName(id);
        ErrorReporter3.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
