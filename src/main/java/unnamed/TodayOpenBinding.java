/*
 * Holds the Today tab's first-open dialog views and builds them from its layout. inflate creates
 * the layout with no parent and passes it to bind. bind finds the pager, then the confirm text,
 * and only then wraps the root that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranex.meeff.kr.R;

/** The views of the dialog that opens the Today tab the first time (dialog_today_open): its page list and confirm button. */
public final class TodayOpenBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPager2 pager;
    public final TextView confirmButton;

    public TodayOpenBinding(LinearLayout root, ViewPager2 pager, TextView confirmButton) {
        this.root = root;
        this.pager = pager;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TodayOpenBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false creates the root detached, so its layout_
        // attributes have no parent to resolve against. TodayOpenDialog attaches it through
        // setView.
        return bind(inflater.inflate(R.layout.dialog_today_open, null, false));
    }

    /** Looks the views up in order; the first one missing ends the call, named by its id. */
    public static TodayOpenBinding bind(View rootView) {
        int id = R.id.today_open_viewpager;
        ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
        if (pager != null) {
            id = R.id.confirm_text;
            TextView confirmButton = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (confirmButton != null) {
                return new TodayOpenBinding((LinearLayout) rootView, pager, confirmButton);
            }
        }
        // id still holds the lookup that failed. If confirm_text is absent, the message names
        // confirm_text, not the pager.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
