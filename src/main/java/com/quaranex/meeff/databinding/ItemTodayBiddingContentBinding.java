/*
 * Binds the item_today_bidding_content layout: a LinearLayout root holding an editable field and a
 * text view. inflate builds and optionally attaches the tree, then calls bind. bind finds both
 * children by ID before constructing the holder.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class ItemTodayBiddingContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view carrying bidding_edittext must be an EditText or a subclass; a
   * plain TextView there fails in bind with ClassCastException.
   */
  @NonNull
  public final EditText biddingEdittext;

  @NonNull
  public final TextView biddingTextview;

  private ItemTodayBiddingContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText biddingEdittext, @NonNull TextView biddingTextview) {
    this.rootView = rootView;
    this.biddingEdittext = biddingEdittext;
    this.biddingTextview = biddingTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBiddingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBiddingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_today_bidding_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBiddingContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run in declaration order and id is updated before each one. If bidding_edittext
    // exists but bidding_textview does not, id still holds bidding_textview at the break, and that
    // is the name put in the message.
    missingId: {
      id = R.id.bidding_edittext;
      EditText biddingEdittext = ViewBindings.findChildViewById(rootView, id);
      if (biddingEdittext == null) {
        break missingId;
      }

      id = R.id.bidding_textview;
      TextView biddingTextview = ViewBindings.findChildViewById(rootView, id);
      if (biddingTextview == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is a different type.
      return new ItemTodayBiddingContentBinding((LinearLayout) rootView, biddingEdittext,
          biddingTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
