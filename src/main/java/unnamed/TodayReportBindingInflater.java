/*
 * Creates the today report screen's binding when invoked. It inflates activity_today_report
 * detached, then looks up each required child in a fixed order, each lookup nested inside the
 * success of the one before. Before every lookup missingId is set to the id about to be searched,
 * so a null result unwinds every outer block with missingId naming that view. If all are found,
 * the views go into TodayReportBinding's constructor in its parameter order; otherwise the message
 * goes to ErrorUtils.fail.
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

import com.quaranex.meeff.activity.TodayReportActivity;
import com.quaranex.meeff.kr.R;

import kotlin.jvm.functions.Function0;

/**
 * Inflates the today report screen's layout and binds its views: BindingFactory kind 6 (R8-merged,
 * left out), split for TodayReportActivity.
 */
public final class TodayReportBindingInflater implements Function0 {
    /**
     * The activity whose LayoutInflater creates the layout; it is held from construction until
     * invoke runs.
     */
    public final TodayReportActivity activity;

    public TodayReportBindingInflater(TodayReportActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns Object because Function0 is used without a type argument. The value is a
     * TodayReportBinding when every view is found, or null if the failure call returns.
     */
    @Override
    public final Object invoke() {
        // Twenty children are checked in order. The first null stops the chain and becomes
        // the ID named in the failure message.
        View view = this.activity.getLayoutInflater().inflate(R.layout.activity_today_report, null, false);
        // missingId always equals the id of the lookup just made. For example, when
        // label_imageview is absent, missingId was set to it just before its lookup, that if
        // fails, and control falls through every enclosing block to the failure call with that id.
        int missingId = R.id.background_imageview;
        // Only a null result takes the failure path. A view of another type under this id fails
        // the cast with ClassCastException and never reaches the missing-view message.
        ImageView backgroundImageView = (ImageView) DpUtils.findView(R.id.background_imageview, view);
        if (backgroundImageView != null) {
            missingId = R.id.bottom_layout;
            // bottom_layout must be a FrameLayout; it is kept as the binding's bottomLayout.
            FrameLayout bottomLayout = (FrameLayout) DpUtils.findView(R.id.bottom_layout, view);
            if (bottomLayout != null) {
                missingId = R.id.close_imageview;
                ImageView closeImageView = (ImageView) DpUtils.findView(R.id.close_imageview, view);
                if (closeImageView != null) {
                    missingId = R.id.first_line;
                    // first_line is not cast, so any view type is accepted; it becomes
                    // topAccentView.
                    View firstLine = DpUtils.findView(R.id.first_line, view);
                    if (firstLine != null) {
                        missingId = R.id.label_imageview;
                        // label_imageview becomes the binding's labelLayout field.
                        ImageView labelImageView = (ImageView) DpUtils.findView(R.id.label_imageview, view);
                        if (labelImageView != null) {
                            missingId = R.id.like_count_textview;
                            // like_count_textview and like_count_title_textview become
                            // likeCountText and likeCountLabel.
                            TextView likeCountTextView = (TextView) DpUtils.findView(R.id.like_count_textview, view);
                            if (likeCountTextView != null) {
                                missingId = R.id.like_count_title_textview;
                                TextView likeCountTitleTextView = (TextView) DpUtils.findView(R.id.like_count_title_textview, view);
                                if (likeCountTitleTextView != null) {
                                    missingId = R.id.main_cardview;
                                    // main_cardview becomes profileFrame. photo_imageview, found
                                    // further down, becomes profileImage.
                                    CardView mainCardView = (CardView) DpUtils.findView(R.id.main_cardview, view);
                                    if (mainCardView != null) {
                                        missingId = R.id.more_title_textview;
                                        // more_title_textview becomes descriptionText, and
                                        // next_textview becomes actionButton.
                                        TextView moreTitleTextView = (TextView) DpUtils.findView(R.id.more_title_textview, view);
                                        if (moreTitleTextView != null) {
                                            missingId = R.id.next_textview;
                                            TextView nextTextView = (TextView) DpUtils.findView(R.id.next_textview, view);
                                            if (nextTextView != null) {
                                                missingId = R.id.photo_imageview;
                                                ImageView photoImageView = (ImageView) DpUtils.findView(R.id.photo_imageview, view);
                                                if (photoImageView != null) {
                                                    missingId = R.id.rank_textview;
                                                    // rank_textview and rank_title_textview become
                                                    // rankText and rankLabel.
                                                    TextView rankTextView = (TextView) DpUtils.findView(R.id.rank_textview, view);
                                                    if (rankTextView != null) {
                                                        missingId = R.id.rank_title_textview;
                                                        TextView rankTitleTextView = (TextView) DpUtils.findView(R.id.rank_title_textview, view);
                                                        if (rankTitleTextView != null) {
                                                            missingId = R.id.second_line;
                                                            // second_line, like first_line, is accepted as any
                                                            // view type; it becomes bottomAccentView.
                                                            View secondLine = DpUtils.findView(R.id.second_line, view);
                                                            if (secondLine != null) {
                                                                missingId = R.id.sub_title_textview;
                                                                // sub_title_textview and title_textview become
                                                                // subtitleText and titleText.
                                                                TextView subTitleTextView = (TextView) DpUtils.findView(R.id.sub_title_textview, view);
                                                                if (subTitleTextView != null) {
                                                                    missingId = R.id.title_textview;
                                                                    TextView titleTextView = (TextView) DpUtils.findView(R.id.title_textview, view);
                                                                    if (titleTextView != null) {
                                                                        missingId = R.id.top_bar_layout;
                                                                        // top_bar_layout becomes topLayout.
                                                                        FrameLayout topBarLayout = (FrameLayout) DpUtils.findView(R.id.top_bar_layout, view);
                                                                        if (topBarLayout != null) {
                                                                            missingId = R.id.view_count_textview;
                                                                            // view_count_textview and its title view become
                                                                            // visitCountText and visitCountLabel.
                                                                            TextView viewCountTextView = (TextView) DpUtils.findView(R.id.view_count_textview, view);
                                                                            if (viewCountTextView != null) {
                                                                                missingId = R.id.view_count_title_textview;
                                                                                TextView viewCountTitleTextView = (TextView) DpUtils.findView(R.id.view_count_title_textview, view);
                                                                                // The binding is built only after this last lookup
                                                                                // succeeds. Argument position, not name, decides
                                                                                // which field gets which view, so the constructor
                                                                                // call must keep the field order.
                                                                                if (viewCountTitleTextView != null) {
                                                                                    // Unlike the other screens, this cast needs a
                                                                                    // FrameLayout root.
                                                                                    return new TodayReportBinding((FrameLayout) view, backgroundImageView, bottomLayout, closeImageView, firstLine, labelImageView, likeCountTextView, likeCountTitleTextView, mainCardView, moreTitleTextView, nextTextView, photoImageView, rankTextView, rankTitleTextView, secondLine, subTitleTextView, titleTextView, topBarLayout, viewCountTextView, viewCountTitleTextView);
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
        // Names only the first missing view. The rest of the children were not checked.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // Reached only if ErrorUtils.fail returns; invoke then yields null instead of a binding.
        return null;
    }
}
