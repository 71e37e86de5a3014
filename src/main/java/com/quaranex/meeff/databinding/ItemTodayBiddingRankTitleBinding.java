/*
 * Binds the item_today_bidding_rank_title layout and exposes only its LinearLayout root, with no
 * child lookups. bind checks for null and casts.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.R;

public final class ItemTodayBiddingRankTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTodayBiddingRankTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddingRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddingRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; attaching is done by hand below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_bidding_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddingRankTitleBinding bind(@NonNull View rootView) {
    // A null root would pass the cast silently, so it is rejected here with an exception naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException.
    return new ItemTodayBiddingRankTitleBinding((LinearLayout) rootView);
  }
}
