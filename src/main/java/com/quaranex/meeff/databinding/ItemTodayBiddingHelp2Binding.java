/*
 * Binds the item_today_bidding_help_2 layout: a LinearLayout root and one text view found by ID.
 * inflate creates the tree, attaches it on request, and delegates to bind. bind throws with the
 * resource name when the text view is absent.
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

public final class ItemTodayBiddingHelp2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTextview;

  private ItemTodayBiddingHelp2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView moreTextview) {
    this.rootView = rootView;
    this.moreTextview = moreTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddingHelp2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddingHelp2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below rather than by the inflater; a null parent with the
    // flag set fails at addView.
    View root = inflater.inflate(R.layout.item_today_bidding_help_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddingHelp2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With a single lookup, the only ID that can reach the throw is more_textview. The labeled
    // block keeps the same shape as the multi-view bindings.
    missingId: {
      id = R.id.more_textview;
      TextView moreTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // more_textview was found.
      return new ItemTodayBiddingHelp2Binding((LinearLayout) rootView, moreTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
