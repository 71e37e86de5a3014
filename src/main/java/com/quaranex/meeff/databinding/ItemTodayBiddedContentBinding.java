/*
 * Holds the LinearLayout root of item_today_bidded_content and its two text views. inflate creates
 * the tree, attaches it when asked, and hands it to bind. bind resolves both children by ID and
 * throws on the first one it cannot find.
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

public final class ItemTodayBiddedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointTextview;

  @NonNull
  public final TextView timeTextview;

  private ItemTodayBiddedContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointTextview, @NonNull TextView timeTextview) {
    this.rootView = rootView;
    this.pointTextview = pointTextview;
    this.timeTextview = timeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_today_bidded_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddedContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the ID being searched for, so after a break the message names the missing
    // view. point_textview is checked before time_textview, so if both are absent only
    // point_textview is reported.
    missingId: {
      id = R.id.point_textview;
      TextView pointTextview = ViewBindings.findChildViewById(rootView, id);
      if (pointTextview == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemTodayBiddedContentBinding((LinearLayout) rootView, pointTextview,
          timeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
