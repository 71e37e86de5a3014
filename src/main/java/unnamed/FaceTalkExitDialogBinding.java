/*
 * Inflates one of two dialog layouts without a parent and binds its close and confirm text views
 * into one holder type. Each factory looks the views up in turn. At the first missing view it
 * reports that view's resource name and returns null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class FaceTalkExitDialogBinding {
    /**
     * The inflated root is cast to LinearLayout, so the root of each layout must be one.
     */
    public final LinearLayout rootView;
    public final TextView closeTextView;
    public final TextView confirmTextView;

    public FaceTalkExitDialogBinding(LinearLayout rootView, TextView closeTextView, TextView confirmTextView) {
        this.rootView = rootView;
        this.closeTextView = closeTextView;
        this.confirmTextView = confirmTextView;
    }

    public static FaceTalkExitDialogBinding inflateFaceTalkExit(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_face_talk_exit, null, false);
        // id always names the view about to be looked up, so the report after the checks names the
        // first view that was missing.
        int id = R.id.close_textview;
        TextView closeView = (TextView) ViewFinder.findById(R.id.close_textview, view);
        if (closeView != null) {
            id = R.id.confirm_textview;
            TextView confirmView = (TextView) ViewFinder.findById(R.id.confirm_textview, view);
            if (confirmView != null) {
                return new FaceTalkExitDialogBinding(((LinearLayout) view), closeView, confirmView);
            }
        }
        // Reached only when a lookup failed; the caller gets null and must handle it.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static FaceTalkExitDialogBinding inflatePasswordUpdate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_password_update, null, false);
        int id = R.id.close_textview;
        TextView closeView = (TextView) ViewFinder.findById(R.id.close_textview, view);
        if (closeView != null) {
            id = R.id.confirm_textview;
            TextView confirmView = (TextView) ViewFinder.findById(R.id.confirm_textview, view);
            if (confirmView != null) {
                id = R.id.content_textview;
                // The content view must exist but is not kept; the binding holds only the close
                // and confirm views.
                if (((TextView) ViewFinder.findById(R.id.content_textview, view)) != null) {
                    return new FaceTalkExitDialogBinding(((LinearLayout) view), closeView, confirmView);
                }
            }
        }
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
