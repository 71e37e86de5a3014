/*
 * Wraps the lounge dashboard layout in an object that holds typed references to its pager, tab
 * strip and two icon buttons. The constructor is private, so instances come only through inflate
 * or bind. inflate builds the tree and defers to bind, which checks each required view in order
 * and fails with the name of the missing id. Nothing here links the pager to the tabs; the object
 * only holds them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.quaranex.meeff.kr.R;

/**
 * The views of the lounge page (fragment_lounge_dashboard) that ExploreFragment2 binds: the page pager, its tabs and the option and mode buttons.
 */
public final class FragmentLoungeDashboardBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; the cast in bind makes it a
   * LinearLayout or fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 fragmentViewpager;

  @NonNull
  public final TabLayout titleTablayout;

  @NonNull
  public final ImageView optionImageview;

  @NonNull
  public final ImageView modeImageview;

  private FragmentLoungeDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 fragmentViewpager,
      @NonNull TabLayout titleTablayout,
      @NonNull ImageView optionImageview,
      @NonNull ImageView modeImageview) {
    this.rootView = rootView;
    this.fragmentViewpager = fragmentViewpager;
    this.titleTablayout = titleTablayout;
    this.optionImageview = optionImageview;
    this.modeImageview = modeImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoungeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoungeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_lounge_dashboard, parent, false);
    // With a null parent this branch would throw, so a caller asking to attach must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoungeDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first absent view, and
    // views after it are not searched.
    missingId: {
      id = R.id.fragment_viewpager;
      ViewPager2 fragmentViewpager = (ViewPager2) ViewFinder.findChildViewById(id, rootView);
      if (fragmentViewpager == null) {
        break missingId;
      }

      id = R.id.title_tablayout;
      TabLayout titleTablayout = (TabLayout) ViewFinder.findChildViewById(id, rootView);
      if (titleTablayout == null) {
        break missingId;
      }

      id = R.id.option_imageview;
      ImageView optionImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (optionImageview == null) {
        break missingId;
      }

      id = R.id.mode_imageview;
      ImageView modeImageview = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (modeImageview == null) {
        break missingId;
      }

      return new FragmentLoungeDashboardBinding((LinearLayout) rootView, fragmentViewpager, titleTablayout, optionImageview, modeImageview);
    }
    // Reached only through a break; the full resource name, in package:id/entry form, goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
