/*
 * Binds the item_today_bidding_rank_user layout: a LinearLayout root with three text views.
 * inflate builds the tree, attaches it if asked, and hands it to bind. bind resolves
 * name_textview, page_textview and point_textview in that order and fails on the first one
 * missing.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class ItemTodayBiddingRankUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView pageTextview;

  @NonNull
  public final TextView pointTextview;

  private ItemTodayBiddingRankUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextview, @NonNull TextView pageTextview,
      @NonNull TextView pointTextview) {
    this.rootView = rootView;
    this.nameTextview = nameTextview;
    this.pageTextview = pageTextview;
    this.pointTextview = pointTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddingRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddingRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the manual addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_bidding_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddingRankUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Before each lookup id is set to the ID sought, so a break carries the missing ID to the
    // throw. If name_textview and page_textview are found but point_textview is not, the message
    // names point_textview.
    missingId: {
      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.page_textview;
      TextView pageTextview = ViewBindings.findChildViewById(rootView, id);
      if (pageTextview == null) {
        break missingId;
      }

      // point_textview is also looked up by ItemTodayBiddedContentBinding. R.id constants are
      // shared across layouts, and each lookup searches only the rootView passed in.
      id = R.id.point_textview;
      TextView pointTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointTextview == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemTodayBiddingRankUserBinding((LinearLayout) rootView, nameTextview,
          pageTextview, pointTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
