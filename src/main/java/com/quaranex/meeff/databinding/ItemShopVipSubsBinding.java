/*
 * Wraps the item_shop_vip_subs layout, whose root is a CardView, and gives typed access to three
 * of its child views. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by ID and builds the holder only when all of them are found. bind
 * can also be called directly on a view tree inflated elsewhere.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class ItemShopVipSubsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView inUseTextview;

  @NonNull
  public final LinearLayout llUseLayout;

  @NonNull
  public final TextView priceTextview;

  private ItemShopVipSubsBinding(@NonNull CardView rootView, @NonNull TextView inUseTextview,
      @NonNull LinearLayout llUseLayout, @NonNull TextView priceTextview) {
    this.rootView = rootView;
    this.inUseTextview = inUseTextview;
    this.llUseLayout = llUseLayout;
    this.priceTextview = priceTextview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopVipSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopVipSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout parameters, and the step
    // below adds the view when asked. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_shop_vip_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopVipSubsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if in_use_textview is present but ll_use_layout is absent, the exception
    // reports ll_use_layout and price_textview is never searched.
    missingId: {
      id = R.id.in_use_textview;
      TextView inUseTextview = ViewBindings.findChildViewById(rootView, id);
      if (inUseTextview == null) {
        break missingId;
      }

      id = R.id.ll_use_layout;
      LinearLayout llUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUseLayout == null) {
        break missingId;
      }

      id = R.id.price_textview;
      TextView priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root type raises ClassCastException
      // here, after all three lookups succeed.
      return new ItemShopVipSubsBinding((CardView) rootView, inUseTextview, llUseLayout,
          priceTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
