/*
 * Binds the main tabs layout. inflate loads fragment_main_tabs, and bind finds the eleven required
 * children by id, failing on the first missing one. bind then hands the views to the private
 * constructor in a fixed order. Callers reach the views through the public fields and the root
 * through getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.kr.R;

/** View binding of fragment_main_tabs: the tab pager and the five bottom tabs. */
public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar expireProgressbar;

  @NonNull
  public final ViewPager2 fragmentViewpager;

  @NonNull
  public final ImageView settingImageview;

  @NonNull
  public final LinearLayout tabDashboard;

  @NonNull
  public final LinearLayout tabExplore;

  @NonNull
  public final LinearLayout tabFind;

  @NonNull
  public final LottieAnimationView tabFindLottieView;

  @NonNull
  public final LinearLayout tabSetting;

  @NonNull
  public final LinearLayout tabSettingMainLayout;

  /**
   * Kept as a plain View, so bind passes it without a cast.
   */
  @NonNull
  public final View tabSettingTooltipTail;

  @NonNull
  public final LinearLayout tabToday;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private MainTabsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar expireProgressbar, @NonNull ViewPager2 fragmentViewpager, @NonNull ImageView settingImageview, @NonNull LinearLayout tabDashboard, @NonNull LinearLayout tabExplore, @NonNull LinearLayout tabFind, @NonNull LottieAnimationView tabFindLottieView, @NonNull LinearLayout tabSetting, @NonNull LinearLayout tabSettingMainLayout, @NonNull View tabSettingTooltipTail, @NonNull LinearLayout tabToday) {
    this.rootView = rootView;
    this.expireProgressbar = expireProgressbar;
    this.fragmentViewpager = fragmentViewpager;
    this.settingImageview = settingImageview;
    this.tabDashboard = tabDashboard;
    this.tabExplore = tabExplore;
    this.tabFind = tabFind;
    this.tabFindLottieView = tabFindLottieView;
    this.tabSetting = tabSetting;
    this.tabSettingMainLayout = tabSettingMainLayout;
    this.tabSettingTooltipTail = tabSettingTooltipTail;
    this.tabToday = tabToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off even when attachToParent is true. The parent's layout params still
    // apply, and the view is added exactly once, below.
    View root = inflater.inflate(R.layout.fragment_main_tabs, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // This order is also the order of views[] and of the constructor arguments. Adding a view
    // means adding its id here and using its index in the constructor call.
    int[] ids = {R.id.expire_progressbar, R.id.fragment_viewpager, R.id.setting_imageview, R.id.tab_dashboard, R.id.tab_explore, R.id.tab_find, R.id.tab_find_lottie_view, R.id.tab_setting, R.id.tab_setting_main_layout, R.id.tab_setting_tooltip_tail, R.id.tab_today};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The search covers the root's descendants, so the root itself is not looked up here and is
      // cast on its own.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The first missing id stops the loop and its resource name goes into the message; for
        // example, a layout without tab_find fails there.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each id must sit on the widget type cast here, and the root must be a LinearLayout; any
    // other type throws ClassCastException.
    return new MainTabsBinding((LinearLayout) rootView, (ProgressBar) views[0], (ViewPager2) views[1], (ImageView) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (LinearLayout) views[5], (LottieAnimationView) views[6], (LinearLayout) views[7], (LinearLayout) views[8], views[9], (LinearLayout) views[10]);
  }
}
