/*
 * Holds the root layout and the close and confirm text views of a dialog, built by inflating one
 * of two layouts and checking that the required child views exist. Each factory looks the children
 * up by id in a fixed order and records the id it is checking, so a missing view is reported by
 * its resource name. The peak-time layout also requires an icon view and a title view, though the
 * binding keeps only the close and confirm views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class DialogViewBinding {
    public final TextView closeButton;
    public final TextView confirmButton;
    public final LinearLayout rootView;

    /**
     * Views are stored as given; the factories pass the inflated root cast to LinearLayout, so
     * each layout's root must be a LinearLayout.
     */
    public DialogViewBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.closeButton = textView;
        this.confirmButton = textView2;
    }

    public static DialogViewBinding inflateFaceTalkHistory(LayoutInflater layoutInflater) {
        // Inflated with no parent, so the root gets no layout params from a container until the
        // caller attaches it.
        View inflate = layoutInflater.inflate(R.layout.dialog_face_talk_history, null, false);
        // id is updated before each lookup so that a failed lookup names that view; for example, a
        // missing confirm view reports confirm_textview's resource name.
        int id = R.id.close_textview;
        TextView closeTextView = (TextView) ViewFinder.findChildViewById(R.id.close_textview, inflate);
        if (closeTextView != null) {
            id = R.id.confirm_textview;
            TextView confirmTextView = (TextView) ViewFinder.findChildViewById(R.id.confirm_textview, inflate);
            if (confirmTextView != null) {
                return new DialogViewBinding((LinearLayout) inflate, closeTextView, confirmTextView);
            }
        }
        // Reached when either required view is absent; null is returned only if nullPointer
        // returns.
        ErrorReporter3.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }

    public static DialogViewBinding inflatePeakTimeBoostOffer(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_peak_time_boost_offer, null, false);
        int id = R.id.close_textview;
        TextView closeTextView = (TextView) ViewFinder.findChildViewById(R.id.close_textview, inflate);
        if (closeTextView != null) {
            id = R.id.confirm_textview;
            TextView confirmTextView = (TextView) ViewFinder.findChildViewById(R.id.confirm_textview, inflate);
            if (confirmTextView != null) {
                id = R.id.icon_imageview;
                // The icon and title are checked for presence only and are not kept in the
                // binding.
                if (((ImageView) ViewFinder.findChildViewById(R.id.icon_imageview, inflate)) != null) {
                    id = R.id.title_textview;
                    if (((TextView) ViewFinder.findChildViewById(R.id.title_textview, inflate)) != null) {
                        return new DialogViewBinding((LinearLayout) inflate, closeTextView, confirmTextView);
                    }
                }
            }
        }
        ErrorReporter3.nullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        return null;
    }
}
