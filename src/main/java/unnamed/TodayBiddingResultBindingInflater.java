/*
 * A Function0 that, on each invoke, inflates activity_today_bidding_result through the activity's
 * LayoutInflater. It looks up seven views with DpUtils.findView, each lookup nested inside the
 * previous one's success. The found views go to TodayBiddingResultBinding in constructor order.
 * Any miss falls through to ErrorUtils.fail with the resource name of the id held in missingId.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranex.meeff.activity.TodayBiddingResultActivity;
import com.quaranex.meeff.kr.R;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the bidding result screen's layout and binds its views: BindingFactory kind 4
 * (R8-merged, left out), split for TodayBiddingResultActivity.
 */
public final class TodayBiddingResultBindingInflater implements Function0 {
    /**
     * The activity is read only when invoke runs, for its LayoutInflater; each invoke builds a new
     * view tree.
     */
    public final TodayBiddingResultActivity activity;

    public TodayBiddingResultBindingInflater(TodayBiddingResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Declared to return Object to fit the raw Function0; the value is a
     * TodayBiddingResultBinding, or null if fail returns.
     */
    @Override
    public final Object invoke() {
        // Inflates with no parent and attachToRoot false, so the root is returned detached
        // and its own layout params come from the XML.
        View view = this.activity.getLayoutInflater().inflate(R.layout.activity_today_bidding_result, null, false);
        // missingId always holds the ID being looked up, so the failure message names the
        // first view that was not found. Later views are never searched.
        int missingId = R.id.check_view;
        // check_view is kept as a plain View, matching the type of the binding's normalLayout
        // field.
        View checkView = DpUtils.findView(R.id.check_view, view);
        if (checkView != null) {
            missingId = R.id.confirm_textview;
            // Example: if check_view and confirm_textview exist but date_textview is missing,
            // missingId is R.id.date_textview when the chain ends, and the message names it.
            TextView confirmTextView = (TextView) DpUtils.findView(R.id.confirm_textview, view);
            if (confirmTextView != null) {
                missingId = R.id.date_textview;
                TextView dateTextView = (TextView) DpUtils.findView(R.id.date_textview, view);
                if (dateTextView != null) {
                    missingId = R.id.fv_layout;
                    // Each cast assumes the view with this id has that class; a different type
                    // throws ClassCastException rather than the missing-view message.
                    LinearLayout fvLayout = (LinearLayout) DpUtils.findView(R.id.fv_layout, view);
                    if (fvLayout != null) {
                        missingId = R.id.push_layout;
                        LinearLayout pushLayout = (LinearLayout) DpUtils.findView(R.id.push_layout, view);
                        if (pushLayout != null) {
                            missingId = R.id.sub_title_textview;
                            TextView subTitleTextView = (TextView) DpUtils.findView(R.id.sub_title_textview, view);
                            if (subTitleTextView != null) {
                                missingId = R.id.title_textview;
                                TextView titleTextView = (TextView) DpUtils.findView(R.id.title_textview, view);
                                if (titleTextView != null) {
                                    // The cast needs the layout's root to be a
                                    // LinearLayout, otherwise it throws
                                    // ClassCastException.
                                    return new TodayBiddingResultBinding((LinearLayout) view, checkView, confirmTextView, dateTextView, fvLayout, pushLayout, subTitleTextView, titleTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The return of null below only happens if
        // fail returns normally.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
