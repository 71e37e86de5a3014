/*
 * Holds the twenty views of the today report screen as public final fields, set once by the
 * constructor; getRoot returns the FrameLayout root. Several field names differ from their layout
 * ids, so the id behind each field follows from the argument order in TodayReportBindingInflater.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.cardview.widget.CardView;

/**
 * The views of the today report screen (activity_today_report); BindingFactory kind 6 builds it for TodayReportActivity.
 */
public final class TodayReportBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Filled from background_imageview.
     */
    public final ImageView backgroundLayout;
    public final FrameLayout bottomLayout;
    public final ImageView closeButton;
    /**
     * Filled from first_line; bottomAccentView is filled from second_line. Both are typed as plain
     * View, so any view type fits.
     */
    public final View topAccentView;
    /**
     * Filled from label_imageview.
     */
    public final ImageView labelLayout;
    public final TextView likeCountText;
    public final TextView likeCountLabel;
    /**
     * Filled from main_cardview; profileImage is filled from photo_imageview.
     */
    public final CardView profileFrame;
    /**
     * Filled from more_title_textview; actionButton is filled from next_textview.
     */
    public final TextView descriptionText;
    public final TextView actionButton;
    public final ImageView profileImage;
    public final TextView rankText;
    public final TextView rankLabel;
    public final View bottomAccentView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Filled from top_bar_layout.
     */
    public final FrameLayout topLayout;
    /**
     * Filled from view_count_textview; visitCountLabel is filled from view_count_title_textview.
     */
    public final TextView visitCountText;
    public final TextView visitCountLabel;

    public TodayReportBinding(FrameLayout root, ImageView backgroundLayout, FrameLayout bottomLayout, ImageView closeButton, View topAccentView, ImageView labelLayout, TextView likeCountText, TextView likeCountLabel, CardView profileFrame, TextView descriptionText, TextView actionButton, ImageView profileImage, TextView rankText, TextView rankLabel, View bottomAccentView, TextView subtitleText, TextView titleText, FrameLayout topLayout, TextView visitCountText, TextView visitCountLabel) {
        this.root = root;
        this.backgroundLayout = backgroundLayout;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.topAccentView = topAccentView;
        this.labelLayout = labelLayout;
        this.likeCountText = likeCountText;
        this.likeCountLabel = likeCountLabel;
        this.profileFrame = profileFrame;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.profileImage = profileImage;
        this.rankText = rankText;
        this.rankLabel = rankLabel;
        this.bottomAccentView = bottomAccentView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.visitCountText = visitCountText;
        this.visitCountLabel = visitCountLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
