/*
 * Inflates the visitor date item layout and binds its root LinearLayout and its title text view
 * into a holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class VisitorDateViewHolder {
    public final LinearLayout rootView;
    public final TextView titleView;

    public VisitorDateViewHolder(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.titleView = textView;
    }

    public static VisitorDateViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false applies the parent's layout params but leaves attaching the view to the
        // caller.
        View view = layoutInflater.inflate(R.layout.item_visitor_date_text, viewGroup, false);
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.title_textview, view);
        // When the layout lacks the title view, the failure is reported with that view's resource
        // name and null is returned.
        if (textView != null) {
            return new VisitorDateViewHolder((LinearLayout) view, textView);
        }
        ErrorReporter3.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_textview)));
        return null;
    }
}
