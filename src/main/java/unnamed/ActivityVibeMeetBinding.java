/*
 * Binds the vibe meet screen: inflate inflates the layout with no parent and passes four child
 * views, each found through require, to the constructor along with the root. require is
 * package-visible and generic, and the voice bloom intro binding calls it too, so any change to
 * its checks affects both screens.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quaranex.meeff.kr.R;

/** The views of activity_vibe_meet that VibeMeetActivity and its tasks use. */
public final class ActivityVibeMeetBinding {
    public final LinearLayout root;
    public final ImageView backView;
    public final ImageView optionView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityVibeMeetBinding(LinearLayout root, ImageView backView, ImageView optionView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.backView = backView;
        this.optionView = optionView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static ActivityVibeMeetBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_vibe_meet, null, false);
        // Java evaluates arguments left to right, so a missing top_left_imageview is reported
        // before the other three views are looked up.
        return new ActivityVibeMeetBinding((LinearLayout) root, require(root, R.id.top_left_imageview),
                require(root, R.id.top_right_imageview), require(root, R.id.tab_layout), require(root, R.id.viewpager2));
    }

    /** A missing view ends the call, named by its id. */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            ErrorReporter3.fail("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The unchecked cast takes its type from the call site. A view of another widget type
        // therefore fails with a ClassCastException where the result is passed or assigned, not
        // here.
        return (T) view;
    }
}
