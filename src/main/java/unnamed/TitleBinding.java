/*
 * Inflates the visitor title row without attaching it to parent, so parent only supplies layout
 * params, and binds its one TextView. When title_textview is missing, inflate reports through
 * ErrorReporter3.fail and returns null if fail returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

/** The views of the visitor list's title row (item_visitor_title): its title text. */
public final class TitleBinding {
    public final LinearLayout root;
    public final TextView titleView;

    public TitleBinding(LinearLayout root, TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_visitor_title, parent, false);
        TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.title_textview, view);
        if (titleView == null) {
            ErrorReporter3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_textview)));
            return null;
        }
        // The root cast requires item_visitor_title's root to be a LinearLayout, or
        // ClassCastException is thrown.
        return new TitleBinding((LinearLayout) view, titleView);
    }
}
