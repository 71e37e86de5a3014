/*
 * Binds the title-tab item layout: inflate builds the view tree and extracts the badge and title
 * TextViews under a FrameLayout root, while the constructors only store the views they are given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;

public final class ProfileBinding {
    public final FrameLayout rootView;
    public final TextView badgeView;
    public final TextView titleView;

    public ProfileBinding(FrameLayout rootView, TextView badgeView, TextView titleView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }

    public static ProfileBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must add rootView to a container
        // itself.
        View view = layoutInflater.inflate(R.layout.item_dashboard_title_tab, null, false);
        // id tracks the lookup in progress, so when one returns null the report names that view;
        // e.g. a missing title reports the title_textview resource name.
        int id = R.id.badge_textview;
        TextView badgeView = (TextView) ViewFinder.findChildView(R.id.badge_textview, view);
        if (badgeView != null) {
            id = R.id.title_textview;
            TextView titleView = (TextView) ViewFinder.findChildView(R.id.title_textview, view);
            if (titleView != null) {
                return new ProfileBinding((FrameLayout) view, badgeView, titleView);
            }
        }
        // The missing view is reported and null is returned instead of throwing, so callers must
        // handle a null binding.
        ErrorReporter3.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    // The second and fourth views are accepted but not kept.
    public ProfileBinding(FrameLayout rootView, TextView otherBadgeView, TextView badgeView, TextView otherTitleView, TextView titleView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }
}
