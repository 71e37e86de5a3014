/*
 * Holds direct references to the child views of one ConstraintLayout screen, so callers reach each
 * view through a field instead of a lookup. The constructor copies each argument except root into
 * a same-named final field; root is accepted but not kept. The references can't be reassigned, but
 * the views stay mutable. The views form groups: loading and progress, header, info, action,
 * message, list with empty state, result animations, three stacked sections, and a pager with a
 * counter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressBarHolder {
    /**
     * Loading group: a covering view, a Lottie animation, a circular indicator and its text.
     */
    public final View loadingOverlay;
    public final LottieAnimationView loadingAnimation;
    public final CircularProgressIndicator progressIndicator;
    public final TextView progressText;
    /**
     * Close and back icons sit beside the header container and its icon.
     */
    public final ImageView closeIcon;
    public final ImageView backIcon;
    public final FrameLayout headerContainer;
    public final ImageView headerIcon;
    public final FrameLayout contentContainer;
    /**
     * Info group: a divider, a layout, text and an animation.
     */
    public final View topDivider;
    public final LinearLayout infoLayout;
    public final View infoDivider;
    public final TextView infoText;
    public final LottieAnimationView infoAnimation;
    /**
     * Status, badge and action icons, then the action container with its label.
     */
    public final ImageView statusIcon;
    public final ImageView badgeIcon;
    public final ImageView actionIcon;
    public final FrameLayout actionContainer;
    public final TextView actionText;
    /**
     * Message container and text, plus the layout holding buttons.
     */
    public final FrameLayout messageContainer;
    public final TextView messageText;
    public final LinearLayout buttonLayout;
    public final LinearLayout listLayout;
    /**
     * List area whose empty container, text and icon are separate views from the RecyclerView.
     */
    public final RecyclerView recyclerView;
    public final FrameLayout emptyContainer;
    public final TextView emptyText;
    public final ImageView emptyIcon;
    public final ImageView overlayIcon;
    /**
     * Success, error and warning each get their own Lottie view, and warning also has a static
     * icon.
     */
    public final LottieAnimationView successAnimation;
    public final LottieAnimationView errorAnimation;
    public final ImageView warningIcon;
    public final LottieAnimationView warningAnimation;
    /**
     * Three stacked sections, each followed by its own separator view.
     */
    public final LinearLayout topContainer;
    public final View topSeparator;
    public final LinearLayout middleContainer;
    public final View middleSeparator;
    public final LinearLayout bottomContainer;
    public final View bottomSeparator;
    /**
     * Pager area: container, divider, indicator, the ViewPager2 and the page counter text.
     */
    public final FrameLayout pagerContainer;
    public final View pagerDivider;
    public final View indicatorView;
    public final ViewPager2 pager;
    public final TextView pageCounterText;

    /**
     * Arguments are positional, and many neighbours share a type, such as runs of ImageView and
     * LottieAnimationView. Swapping two of them still compiles but binds the wrong view, so call
     * sites must keep this order.
     */
    public ProgressBarHolder(ConstraintLayout root, View loadingOverlay, LottieAnimationView loadingAnimation,
            CircularProgressIndicator progressIndicator, TextView progressText, ImageView closeIcon,
            ImageView backIcon, FrameLayout headerContainer, ImageView headerIcon, FrameLayout contentContainer,
            View topDivider, LinearLayout infoLayout, View infoDivider, TextView infoText,
            LottieAnimationView infoAnimation, ImageView statusIcon, ImageView badgeIcon, ImageView actionIcon,
            FrameLayout actionContainer, TextView actionText, FrameLayout messageContainer, TextView messageText,
            LinearLayout buttonLayout, LinearLayout listLayout, RecyclerView recyclerView,
            FrameLayout emptyContainer, TextView emptyText, ImageView emptyIcon, ImageView overlayIcon,
            LottieAnimationView successAnimation, LottieAnimationView errorAnimation, ImageView warningIcon,
            LottieAnimationView warningAnimation, LinearLayout topContainer, View topSeparator,
            LinearLayout middleContainer, View middleSeparator, LinearLayout bottomContainer,
            View bottomSeparator, FrameLayout pagerContainer, View pagerDivider, View indicatorView,
            ViewPager2 pager, TextView pageCounterText) {
        // Nothing is checked for null: a missing view is stored as null and fails only when a
        // caller uses it.
        this.loadingOverlay = loadingOverlay;
        this.loadingAnimation = loadingAnimation;
        this.progressIndicator = progressIndicator;
        this.progressText = progressText;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.headerContainer = headerContainer;
        this.headerIcon = headerIcon;
        this.contentContainer = contentContainer;
        this.topDivider = topDivider;
        this.infoLayout = infoLayout;
        this.infoDivider = infoDivider;
        this.infoText = infoText;
        this.infoAnimation = infoAnimation;
        this.statusIcon = statusIcon;
        this.badgeIcon = badgeIcon;
        this.actionIcon = actionIcon;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.messageContainer = messageContainer;
        this.messageText = messageText;
        this.buttonLayout = buttonLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.emptyIcon = emptyIcon;
        this.overlayIcon = overlayIcon;
        this.successAnimation = successAnimation;
        this.errorAnimation = errorAnimation;
        this.warningIcon = warningIcon;
        this.warningAnimation = warningAnimation;
        this.topContainer = topContainer;
        this.topSeparator = topSeparator;
        this.middleContainer = middleContainer;
        this.middleSeparator = middleSeparator;
        this.bottomContainer = bottomContainer;
        this.bottomSeparator = bottomSeparator;
        this.pagerContainer = pagerContainer;
        this.pagerDivider = pagerDivider;
        this.indicatorView = indicatorView;
        this.pager = pager;
        this.pageCounterText = pageCounterText;
    }
}
