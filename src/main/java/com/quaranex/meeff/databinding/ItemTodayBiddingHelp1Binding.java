/*
 * Binds the item_today_bidding_help_1 layout and exposes only its LinearLayout root. No child
 * views are looked up, so bind only checks for null and casts.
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

public final class ItemTodayBiddingHelp1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemTodayBiddingHelp1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddingHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddingHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent adds the view by hand and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_today_bidding_help_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddingHelp1Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a holder with a null root could be
    // built. With no child lookups, nothing else would touch rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTodayBiddingHelp1Binding((LinearLayout) rootView);
  }
}
