/*
 * Dispatches the expiring rubies screen's taps by actionId, with payload holding what each action
 * needs: the activity for 14, the adapter for 15 and the top row's view holder for 16. A payload
 * of the wrong type throws ClassCastException, and any other actionId does nothing. Action 16
 * inflates a tooltip layout, indents its content to the "?" view's x position and shows it as a
 * dropdown popup under that view.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quaranex.meeff.activity.RubyExpirationActivity;
import com.quaranex.meeff.kr.R;

/**
 * The expiring rubies screen's taps (the R8-merged ClickListener's kinds 14 to 16, split out):
 * 14 back closes the screen, 15 "more" asks for the next page, 16 the "?" shows the info tooltip.
 */
public final class RubyExpirationClickListener implements View.OnClickListener {
    /**
     * Typed Object because each action casts it to its own type; RubyExpirationViewHolder passes
     * the adapter for 15 and itself for 16.
     */
    public final Object payload;
    /**
     * Compared against the case labels in onClick; a value without a case is ignored.
     */
    public final byte actionId;

    public RubyExpirationClickListener(Object payload, byte actionId) {
        this.payload = payload;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 14: {
                RubyExpirationActivity rubyActivity = (RubyExpirationActivity) payload;
                int stable = RubyExpirationActivity.STABLE;
                rubyActivity.finish();
                return;
            }

            case 15: {
                ((RubyExpirationAdapter) payload).owner.load(false);
                return;
            }

            // Show the expiration info tooltip below the anchor view
            case 16: {
                RubyExpirationViewHolder vh = (RubyExpirationViewHolder) payload;
                // RubyExpirationViewHolder attaches action 16 only in its top row branch, so the
                // binding there is a RubyExpirationTopBinding.
                RubyExpirationTopBinding item = (RubyExpirationTopBinding) vh.binding;
                // vh.owner is the adapter, whose activity supplies the inflater for the tooltip.
                RubyExpirationActivity activity = vh.owner.activity;
                LayoutInflater from = LayoutInflater.from(activity);
                // Inflated without a parent, because the PopupWindow created below becomes its
                // host.
                View tooltip = from.inflate(R.layout.item_ruby_expiration_info_tooltip, null, false);
                LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.top_layout, tooltip);
                if (topLayout != null) {
                    LinearLayout root = (LinearLayout) tooltip;
                    View anchor = item.questionMarkView;
                    // The left padding equals the anchor's x, so the tooltip content lines up
                    // under the anchor. An anchor at x = 120.7 px gives 120 px of padding.
                    topLayout.setPadding(
                            (int) anchor.getX(), 0, 0, 0);

                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    PopupWindow window = new PopupWindow(root, -1, -2, false);
                    // A transparent background, outside touches and focus let the popup be
                    // dismissed by tapping outside it or pressing back.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    // PopupWindow.setElevation takes pixels, so this is 10 px, not 10 dp.
                    window.setElevation(10);
                    // Called with no offsets, so the popup opens just below the question mark view
                    // whose x set the padding above.
                    window.showAsDropDown(anchor);
                } else {
                    // When top_layout is missing, no popup is shown; its resource name is reported
                    // instead.
                    String missingId1 = tooltip.getResources().getResourceName(R.id.top_layout);
                    String missingMessage1 = "Missing required view with ID: ".concat(missingId1);
                    ErrorReporter3.report(missingMessage1);
                }
                return;
            }
        }
    }
}
