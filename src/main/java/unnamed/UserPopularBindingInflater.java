/*
 * Inflates the popularity screen's layout and returns a UserPopularBinding that holds the root and
 * its twenty-two child views. Each child is fetched with DpUtils.findView in a fixed order, and
 * each lookup runs only if the previous one found its view, so the first absent view ends the
 * chain. Because missingId is reassigned just before every lookup, it names the view whose lookup
 * returned null when the chain ends, and that resource name goes into the message passed to
 * ErrorUtils.fail. Only the activity is kept between calls, and every invoke inflates a new layout
 * tree.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranex.meeff.activity.UserPopularActivity;
import com.quaranex.meeff.kr.R;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the popularity screen's layout and binds its views: BindingFactory kind 9 (R8-merged,
 * left out), split for UserPopularActivity.
 */
public final class UserPopularBindingInflater implements Function0 {
    /**
     * Source of the layout inflater. It is read on each invoke rather than at construction, so the
     * inflater belongs to whatever activity was passed in.
     */
    public final UserPopularActivity activity;

    /**
     * Only stores the activity. No view work happens until invoke runs, so building this object
     * costs nothing on its own.
     */
    public UserPopularBindingInflater(UserPopularActivity activity) {
        this.activity = activity;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not attached to
     * any parent. The result is either the finished binding or, once any lookup fails, the failure
     * call.
     */
    @Override
    public final Object invoke() {
        // Twenty-two children are required. Keep missingId assigned before each lookup so
        // that any view added later is reported correctly.
        View view = this.activity.getLayoutInflater().inflate(R.layout.activity_user_popular, null, false);
        // Worked case: age_textview and bottom_user_color resolve but capture_layout does not.
        // missingId was last set to capture_layout, every enclosing if falls through, and the
        // message names capture_layout's resource name.
        int missingId = R.id.age_textview;
        // The cast runs before the null check. A null result casts without error, but a view of
        // another class at this ID throws ClassCastException instead of reaching the failure
        // message.
        TextView ageTextView = (TextView) DpUtils.findView(R.id.age_textview, view);
        if (ageTextView != null) {
            missingId = R.id.bottom_user_color;
            // Typed as a plain View, so any view class at this ID is accepted without a cast.
            View bottomUserColorView = DpUtils.findView(R.id.bottom_user_color, view);
            if (bottomUserColorView != null) {
                missingId = R.id.capture_layout;
                // Must be a LinearLayout in the inflated layout, or the cast throws before the
                // null check.
                LinearLayout captureLayout = (LinearLayout) DpUtils.findView(R.id.capture_layout, view);
                if (captureLayout != null) {
                    missingId = R.id.empty_layout;
                    // Typed as a FrameLayout, so the layout's empty_layout element must be one or
                    // the cast throws.
                    FrameLayout emptyLayout = (FrameLayout) DpUtils.findView(R.id.empty_layout, view);
                    if (emptyLayout != null) {
                        missingId = R.id.flag_imageview;
                        ImageView flagImageView = (ImageView) DpUtils.findView(R.id.flag_imageview, view);
                        if (flagImageView != null) {
                            missingId = R.id.most_country1;
                            // First of three numbered slot groups. Each group has a country text,
                            // a flag image and a row layout, numbered 1 to 3, and every member of
                            // every group is required.
                            TextView mostCountry1TextView = (TextView) DpUtils.findView(R.id.most_country1, view);
                            if (mostCountry1TextView != null) {
                                missingId = R.id.most_country2;
                                TextView mostCountry2TextView = (TextView) DpUtils.findView(R.id.most_country2, view);
                                if (mostCountry2TextView != null) {
                                    missingId = R.id.most_country3;
                                    TextView mostCountry3TextView = (TextView) DpUtils.findView(R.id.most_country3, view);
                                    if (mostCountry3TextView != null) {
                                        missingId = R.id.most_flag1;
                                        // The three numbered flag images are checked in a row,
                                        // after the country texts and before the row layouts.
                                        ImageView mostFlag1ImageView = (ImageView) DpUtils.findView(R.id.most_flag1, view);
                                        if (mostFlag1ImageView != null) {
                                            missingId = R.id.most_flag2;
                                            ImageView mostFlag2ImageView = (ImageView) DpUtils.findView(R.id.most_flag2, view);
                                            if (mostFlag2ImageView != null) {
                                                missingId = R.id.most_flag3;
                                                ImageView mostFlag3ImageView = (ImageView) DpUtils.findView(R.id.most_flag3, view);
                                                if (mostFlag3ImageView != null) {
                                                    missingId = R.id.most_layout1;
                                                    // The three numbered LinearLayouts come next. Each
                                                    // must exist and be a LinearLayout for the chain to
                                                    // go on.
                                                    LinearLayout mostLayout1 = (LinearLayout) DpUtils.findView(R.id.most_layout1, view);
                                                    if (mostLayout1 != null) {
                                                        missingId = R.id.most_layout2;
                                                        LinearLayout mostLayout2 = (LinearLayout) DpUtils.findView(R.id.most_layout2, view);
                                                        if (mostLayout2 != null) {
                                                            missingId = R.id.most_layout3;
                                                            LinearLayout mostLayout3 = (LinearLayout) DpUtils.findView(R.id.most_layout3, view);
                                                            if (mostLayout3 != null) {
                                                                missingId = R.id.most_main_layout;
                                                                // Parent-level layout of the numbered groups; it is
                                                                // required like every other child.
                                                                LinearLayout mostMainLayout = (LinearLayout) DpUtils.findView(R.id.most_main_layout, view);
                                                                if (mostMainLayout != null) {
                                                                    missingId = R.id.most_subtitle_textview;
                                                                    TextView mostSubtitleTextView = (TextView) DpUtils.findView(R.id.most_subtitle_textview, view);
                                                                    if (mostSubtitleTextView != null) {
                                                                        missingId = R.id.most_title_textview;
                                                                        TextView mostTitleTextView = (TextView) DpUtils.findView(R.id.most_title_textview, view);
                                                                        if (mostTitleTextView != null) {
                                                                            missingId = R.id.name_textview;
                                                                            TextView nameTextView = (TextView) DpUtils.findView(R.id.name_textview, view);
                                                                            if (nameTextView != null) {
                                                                                missingId = R.id.next_textview;
                                                                                TextView nextTextView = (TextView) DpUtils.findView(R.id.next_textview, view);
                                                                                if (nextTextView != null) {
                                                                                    missingId = R.id.photo_imageview;
                                                                                    // The photo ImageView is required just like the text
                                                                                    // views; there is no optional child anywhere in this
                                                                                    // chain.
                                                                                    ImageView photoImageView = (ImageView) DpUtils.findView(R.id.photo_imageview, view);
                                                                                    if (photoImageView != null) {
                                                                                        missingId = R.id.top_left_imageview;
                                                                                        ImageView topLeftImageView = (ImageView) DpUtils.findView(R.id.top_left_imageview, view);
                                                                                        if (topLeftImageView != null) {
                                                                                            missingId = R.id.top_user_color;
                                                                                            // Last lookup. Only when this also finds its view is
                                                                                            // the binding built, and every other path leaves the
                                                                                            // nesting with missingId set to the absent ID.
                                                                                            View topUserColorView = DpUtils.findView(R.id.top_user_color, view);
                                                                                            // When the binding is built, the inflated root is
                                                                                            // cast to LinearLayout, so the layout's root element
                                                                                            // must be a LinearLayout or a ClassCastException is
                                                                                            // thrown here.
                                                                                            if (topUserColorView != null) {
                                                                                                // Argument order follows the lookup order.
                                                                                                // Reordering the lookups does not change the
                                                                                                // constructor call, but the arguments must still
                                                                                                // match its parameters.
                                                                                                return new UserPopularBinding((LinearLayout) view, ageTextView, bottomUserColorView, captureLayout, emptyLayout, flagImageView, mostCountry1TextView, mostCountry2TextView, mostCountry3TextView, mostFlag1ImageView, mostFlag2ImageView, mostFlag3ImageView, mostLayout1, mostLayout2, mostLayout3, mostMainLayout, mostSubtitleTextView, mostTitleTextView, nameTextView, nextTextView, photoImageView, topLeftImageView, topUserColorView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the other binding cases.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Reached only after the failure call, because every successful path returns inside the
        // nesting.
        return null;
    }
}
