/*
 * Holds the dialog_layout_onboardind_vip_subs layout's root and five children: two text views, a
 * ViewPager, a PagerIndicator and an image view. Both inflate overloads hand the inflated root to
 * bind. bind finds each id in order and returns a fully populated binding or throws naming the
 * first missing view. The root here is a FrameLayout, so getRoot and the cast in bind use that
 * type.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quaranex.meeff.R;
import com.quaranex.meeff.view.PagerIndicator;

public final class DialogLayoutOnboardindVipSubsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so inflating a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buyTextview;

  @NonNull
  public final TextView closeTextview;

  @NonNull
  public final ViewPager contentViewpager;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ImageView topLetImageview;

  private DialogLayoutOnboardindVipSubsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buyTextview, @NonNull TextView closeTextview,
      @NonNull ViewPager contentViewpager, @NonNull PagerIndicator pagerIndicator,
      @NonNull ImageView topLetImageview) {
    this.rootView = rootView;
    this.buyTextview = buyTextview;
    this.closeTextview = closeTextview;
    this.contentViewpager = contentViewpager;
    this.pagerIndicator = pagerIndicator;
    this.topLetImageview = topLetImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutOnboardindVipSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutOnboardindVipSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps root as the inflated FrameLayout; the optional addView below is what
    // places it in parent.
    View root = inflater.inflate(R.layout.dialog_layout_onboardind_vip_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutOnboardindVipSubsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Lookups run buy, close, pager, indicator, image; if both content_viewpager and
    // top_let_imageview were absent, only content_viewpager is reported because the first break
    // ends the search.
    missingId: {
      id = R.id.buy_textview;
      TextView buyTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyTextview == null) {
        break missingId;
      }

      id = R.id.close_textview;
      TextView closeTextview = ViewBindings.findChildViewById(rootView, id);
      if (closeTextview == null) {
        break missingId;
      }

      id = R.id.content_viewpager;
      ViewPager contentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewpager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // findChildViewById is generic, so the result is cast to PagerIndicator on assignment; a
      // view with this id of another class throws ClassCastException instead of returning null.
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.top_let_imageview;
      ImageView topLetImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLetImageview == null) {
        break missingId;
      }

      return new DialogLayoutOnboardindVipSubsBinding((FrameLayout) rootView, buyTextview,
          closeTextview, contentViewpager, pagerIndicator, topLetImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
