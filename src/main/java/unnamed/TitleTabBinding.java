/*
 * View binding for the visitor dashboard title tab layout. inflate builds the layout without a
 * parent, looks up the required title TextView and wraps both. If the TextView is absent, it
 * reports the missing id by its resource name instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class TitleTabBinding {
    public final FrameLayout rootView;
    public final TextView title;

    public TitleTabBinding(FrameLayout root, TextView title) {
        this.rootView = root;
        this.title = title;
    }

    public static TitleTabBinding inflate(LayoutInflater inflater) {
        // No parent is given and attaching is off, so the caller must add the returned root to a
        // container itself.
        View rootView = inflater.inflate(R.layout.item_visitor_dashboard_title_tab, null, false);
        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title_textview, rootView);
        if (title != null) {
            // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
            return new TitleTabBinding((FrameLayout) rootView, title);
        } else {
            ErrorReporter3.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_textview)));
            // Reached only if fail returns, in which case the caller receives null.
            return null;
        }
    }
}
