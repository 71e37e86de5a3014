/*
 * Turns an inflated fragment_explore layout into thirty-six typed child references plus the root.
 * inflate creates the layout, optionally against a parent, and hands it to bind. bind looks the
 * ids up one after another in a fixed order and casts each result to its field's type. It either
 * fills every field or throws, which is what lets all fields carry @NonNull. The private
 * constructor leaves inflate and bind as the only ways to obtain one; the root itself is cast to
 * LinearLayout rather than looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;

import com.quaranex.meeff.kr.R;

/**
 * The views of the explore tab (fragment_explore) that ExploreFragment inflates: the card pager, the answer buttons, the tooltips, the face verification banner and the empty states.
 */
public final class ExploreBinding implements ViewBinding {
  /**
   * The inflated view itself rather than a looked-up child; it is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * From top_bar_layout, the first id bind checks, so a layout without it fails before any other
   * lookup runs.
   */
  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final TextView vibeMeetTextview;

  /**
   * Held as a plain View, so any widget under user_view binds; code that needs a specific type
   * must cast it itself.
   */
  @NonNull
  public final View userView;

  /**
   * ImageView fields like this one are only found and cast; the binding sets no image or listener
   * on them.
   */
  @NonNull
  public final ImageView historyImageview;

  /**
   * Cast to ViewPager2 in bind: a different widget under user_viewpager fails with
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final ViewPager2 userViewpager;

  @NonNull
  public final ImageView filterImageview;

  @NonNull
  public final ImageView boostImageview;

  /**
   * One of three LottieAnimationView fields, with answerLottieView and fvLogoLottieView; the
   * layout must place that class or a subclass under each of these ids.
   */
  @NonNull
  public final LottieAnimationView shopLottieView;

  @NonNull
  public final TextView noResultActionTextview;

  @NonNull
  public final ImageView resetImageview;

  /**
   * nopeImageview, specialLikeImageview, likeImageview and chatNowImageview are looked up in that
   * order, one straight after another.
   */
  @NonNull
  public final ImageView nopeImageview;

  @NonNull
  public final ImageView specialLikeImageview;

  @NonNull
  public final ImageView likeImageview;

  @NonNull
  public final ImageView chatNowImageview;

  /**
   * noGpsActionTextview and noGpsLayout are separate lookups far apart in bind; either one missing
   * fails the whole bind.
   */
  @NonNull
  public final TextView noGpsActionTextview;

  /**
   * Another plain View field; like userView, its lookup can fail only by being absent.
   */
  @NonNull
  public final View filterNewView;

  /**
   * Only a RecyclerView reference: no adapter or layout manager is set here, bind just finds it.
   */
  @NonNull
  public final RecyclerView noResultExRecyclerview;

  @NonNull
  public final LinearLayout noResultExIndicator;

  @NonNull
  public final LinearLayout touchLayout;

  /**
   * tooltipBoostMenu and tooltipBoostMenuClose are plain Views that bind checks independently,
   * each through its own id lookup.
   */
  @NonNull
  public final View tooltipBoostMenu;

  @NonNull
  public final View tooltipBoostMenuClose;

  @NonNull
  public final LottieAnimationView answerLottieView;

  /**
   * LinearLayout fields like this one must be LinearLayouts in the layout; a FrameLayout under the
   * id fails the cast.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final LinearLayout noResultExLayout;

  @NonNull
  public final LinearLayout noGpsLayout;

  @NonNull
  public final TextView noResultTitleTextview;

  @NonNull
  public final View tooltipSpecialLikeMenu;

  @NonNull
  public final View tooltipSpecialLikeMenuClose;

  /**
   * Starts four consecutive fv_ lookups in bind: the banner layout, its text, the next image and
   * the tail view.
   */
  @NonNull
  public final LinearLayout fvBannerLayout;

  @NonNull
  public final TextView fvBannerTextview;

  @NonNull
  public final ImageView fvNextImageview;

  @NonNull
  public final View fvBannerTailView;

  @NonNull
  public final LottieAnimationView fvLogoLottieView;

  /**
   * A Button, distinct from the specialLikeImageview found earlier; bind needs both ids present.
   */
  @NonNull
  public final Button specialLikeButton;

  /**
   * Looked up last, so its absence is reported only when all thirty-five earlier lookups
   * succeeded.
   */
  @NonNull
  public final TextView vibeMeetLabel;

  /**
   * Private and called only from bind once every lookup has returned a view, so none of these
   * arguments is null when it runs.
   */
  private ExploreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topBarLayout,
      @NonNull TextView vibeMeetTextview,
      @NonNull View userView,
      @NonNull ImageView historyImageview,
      @NonNull ViewPager2 userViewpager,
      @NonNull ImageView filterImageview,
      @NonNull ImageView boostImageview,
      @NonNull LottieAnimationView shopLottieView,
      @NonNull TextView noResultActionTextview,
      @NonNull ImageView resetImageview,
      @NonNull ImageView nopeImageview,
      @NonNull ImageView specialLikeImageview,
      @NonNull ImageView likeImageview,
      @NonNull ImageView chatNowImageview,
      @NonNull TextView noGpsActionTextview,
      @NonNull View filterNewView,
      @NonNull RecyclerView noResultExRecyclerview,
      @NonNull LinearLayout noResultExIndicator,
      @NonNull LinearLayout touchLayout,
      @NonNull View tooltipBoostMenu,
      @NonNull View tooltipBoostMenuClose,
      @NonNull LottieAnimationView answerLottieView,
      @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout noResultLayout,
      @NonNull LinearLayout noResultExLayout,
      @NonNull LinearLayout noGpsLayout,
      @NonNull TextView noResultTitleTextview,
      @NonNull View tooltipSpecialLikeMenu,
      @NonNull View tooltipSpecialLikeMenuClose,
      @NonNull LinearLayout fvBannerLayout,
      @NonNull TextView fvBannerTextview,
      @NonNull ImageView fvNextImageview,
      @NonNull View fvBannerTailView,
      @NonNull LottieAnimationView fvLogoLottieView,
      @NonNull Button specialLikeButton,
      @NonNull TextView vibeMeetLabel) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
    this.vibeMeetTextview = vibeMeetTextview;
    this.userView = userView;
    this.historyImageview = historyImageview;
    this.userViewpager = userViewpager;
    this.filterImageview = filterImageview;
    this.boostImageview = boostImageview;
    this.shopLottieView = shopLottieView;
    this.noResultActionTextview = noResultActionTextview;
    this.resetImageview = resetImageview;
    this.nopeImageview = nopeImageview;
    this.specialLikeImageview = specialLikeImageview;
    this.likeImageview = likeImageview;
    this.chatNowImageview = chatNowImageview;
    this.noGpsActionTextview = noGpsActionTextview;
    this.filterNewView = filterNewView;
    this.noResultExRecyclerview = noResultExRecyclerview;
    this.noResultExIndicator = noResultExIndicator;
    this.touchLayout = touchLayout;
    this.tooltipBoostMenu = tooltipBoostMenu;
    this.tooltipBoostMenuClose = tooltipBoostMenuClose;
    this.answerLottieView = answerLottieView;
    this.loadingLayout = loadingLayout;
    this.noResultLayout = noResultLayout;
    this.noResultExLayout = noResultExLayout;
    this.noGpsLayout = noGpsLayout;
    this.noResultTitleTextview = noResultTitleTextview;
    this.tooltipSpecialLikeMenu = tooltipSpecialLikeMenu;
    this.tooltipSpecialLikeMenuClose = tooltipSpecialLikeMenuClose;
    this.fvBannerLayout = fvBannerLayout;
    this.fvBannerTextview = fvBannerTextview;
    this.fvNextImageview = fvNextImageview;
    this.fvBannerTailView = fvBannerTailView;
    this.fvLogoLottieView = fvLogoLottieView;
    this.specialLikeButton = specialLikeButton;
    this.vibeMeetLabel = vibeMeetLabel;
  }

  /**
   * Returns LinearLayout rather than View, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and nothing is attached.
   */
  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params while the inflater is told not to attach; addView
    // below attaches on request and throws if parent is null then.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can read it; each lookup assigns
    // it first, so it always names the id that just failed.
    int id;
    // A failed check breaks out of this labelled block to the throw below; only a full pass
    // returns from inside it.
    missingId: {
      id = R.id.top_bar_layout;
      // The helper takes the id first and the root second; a null result breaks straight to the
      // throw.
      LinearLayout topBarLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.vibe_meet_textview;
      TextView vibeMeetTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vibeMeetTextview == null) {
        break missingId;
      }

      id = R.id.user_view;
      View userView = (View) ViewFinder.findChildViewById(id, rootView);
      if (userView == null) {
        break missingId;
      }

      id = R.id.history_imageview;
      ImageView historyImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (historyImageview == null) {
        break missingId;
      }

      id = R.id.user_viewpager;
      // Example: with user_viewpager absent, the four lookups above pass and this one breaks out,
      // leaving id at R.id.user_viewpager for the message.
      ViewPager2 userViewpager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (userViewpager == null) {
        break missingId;
      }

      id = R.id.filter_imageview;
      ImageView filterImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (filterImageview == null) {
        break missingId;
      }

      id = R.id.boost_imageview;
      ImageView boostImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (boostImageview == null) {
        break missingId;
      }

      id = R.id.shop_lottie_view;
      // The cast needs the Lottie view class in the layout; a plain ImageView under
      // shop_lottie_view would throw ClassCastException here.
      LottieAnimationView shopLottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (shopLottieView == null) {
        break missingId;
      }

      id = R.id.no_result_action_textview;
      TextView noResultActionTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noResultActionTextview == null) {
        break missingId;
      }

      id = R.id.reset_imageview;
      ImageView resetImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (resetImageview == null) {
        break missingId;
      }

      id = R.id.nope_imageview;
      ImageView nopeImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (nopeImageview == null) {
        break missingId;
      }

      id = R.id.special_like_imageview;
      ImageView specialLikeImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (specialLikeImageview == null) {
        break missingId;
      }

      id = R.id.like_imageview;
      ImageView likeImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (likeImageview == null) {
        break missingId;
      }

      id = R.id.chat_now_imageview;
      ImageView chatNowImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (chatNowImageview == null) {
        break missingId;
      }

      id = R.id.no_gps_action_textview;
      TextView noGpsActionTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noGpsActionTextview == null) {
        break missingId;
      }

      id = R.id.filter_new_view;
      // Casting to View cannot fail, so for this id only absence can stop bind.
      View filterNewView = (View) ViewFinder.findChildViewById(id, rootView);
      if (filterNewView == null) {
        break missingId;
      }

      id = R.id.no_result_ex_recyclerview;
      // A ListView or other widget under this id fails the RecyclerView cast rather than the null
      // check.
      RecyclerView noResultExRecyclerview = (RecyclerView) ViewFinder.findChildViewById(id, rootView);
      if (noResultExRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_result_ex_indicator;
      LinearLayout noResultExIndicator = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noResultExIndicator == null) {
        break missingId;
      }

      id = R.id.touch_layout;
      LinearLayout touchLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (touchLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_boost_menu;
      // Removing a tooltip from the layout without removing this lookup makes every bind fail
      // here.
      View tooltipBoostMenu = (View) ViewFinder.findChildViewById(id, rootView);
      if (tooltipBoostMenu == null) {
        break missingId;
      }

      id = R.id.tooltip_boost_menu_close;
      View tooltipBoostMenuClose = (View) ViewFinder.findChildViewById(id, rootView);
      if (tooltipBoostMenuClose == null) {
        break missingId;
      }

      id = R.id.answer_lottie_view;
      LottieAnimationView answerLottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (answerLottieView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_result_layout;
      LinearLayout noResultLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.no_result_ex_layout;
      LinearLayout noResultExLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noResultExLayout == null) {
        break missingId;
      }

      id = R.id.no_gps_layout;
      LinearLayout noGpsLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (noGpsLayout == null) {
        break missingId;
      }

      id = R.id.no_result_title_textview;
      TextView noResultTitleTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (noResultTitleTextview == null) {
        break missingId;
      }

      id = R.id.tooltip_special_like_menu;
      View tooltipSpecialLikeMenu = (View) ViewFinder.findChildViewById(id, rootView);
      if (tooltipSpecialLikeMenu == null) {
        break missingId;
      }

      id = R.id.tooltip_special_like_menu_close;
      View tooltipSpecialLikeMenuClose = (View) ViewFinder.findChildViewById(id, rootView);
      if (tooltipSpecialLikeMenuClose == null) {
        break missingId;
      }

      id = R.id.fv_banner_layout;
      LinearLayout fvBannerLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
      if (fvBannerLayout == null) {
        break missingId;
      }

      id = R.id.fv_banner_textview;
      TextView fvBannerTextview = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (fvBannerTextview == null) {
        break missingId;
      }

      id = R.id.fv_next_imageview;
      ImageView fvNextImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (fvNextImageview == null) {
        break missingId;
      }

      id = R.id.fv_banner_tail_view;
      View fvBannerTailView = (View) ViewFinder.findChildViewById(id, rootView);
      if (fvBannerTailView == null) {
        break missingId;
      }

      id = R.id.fv_logo_lottie_view;
      LottieAnimationView fvLogoLottieView = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
      if (fvLogoLottieView == null) {
        break missingId;
      }

      id = R.id.special_like_button;
      // A Button is required; an ImageView under special_like_button throws ClassCastException
      // here.
      Button specialLikeButton = (Button) ViewFinder.findChildViewById(id, rootView);
      if (specialLikeButton == null) {
        break missingId;
      }

      id = R.id.vibe_meet_label;
      TextView vibeMeetLabel = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (vibeMeetLabel == null) {
        break missingId;
      }

      // Reached only after all thirty-six checks; the root cast is the one step not guarded by an
      // id lookup, so a root other than LinearLayout throws ClassCastException here.
      return new ExploreBinding((LinearLayout) rootView, topBarLayout, vibeMeetTextview, userView, historyImageview, userViewpager, filterImageview, boostImageview, shopLottieView, noResultActionTextview, resetImageview, nopeImageview, specialLikeImageview, likeImageview, chatNowImageview, noGpsActionTextview, filterNewView, noResultExRecyclerview, noResultExIndicator, touchLayout, tooltipBoostMenu, tooltipBoostMenuClose, answerLottieView, loadingLayout, noResultLayout, noResultExLayout, noGpsLayout, noResultTitleTextview, tooltipSpecialLikeMenu, tooltipSpecialLikeMenuClose, fvBannerLayout, fvBannerTextview, fvNextImageview, fvBannerTailView, fvLogoLottieView, specialLikeButton, vibeMeetLabel);
    }
    // getResourceName returns package:type/entry, so a missing touch_layout ends as "Missing
    // required view with ID: " followed by "<package>:id/touch_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
