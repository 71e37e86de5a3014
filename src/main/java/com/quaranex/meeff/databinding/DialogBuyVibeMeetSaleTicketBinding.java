/*
 * Binds the views of the sale-ticket dialog layout to typed fields, so the dialog can set text and
 * click listeners without repeated lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up all seven required children by id in a fixed order and builds the
 * instance only when every one is found. The first missing view aborts with an exception that
 * names its resource. The root is kept private and returned by getRoot, which the dialog hands to
 * setContentView.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogBuyVibeMeetSaleTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to FrameLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backTextview;

  @NonNull
  public final TextView discriptionTextview;

  @NonNull
  public final TextView itemNameTextview;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView nextTextview;

  @NonNull
  public final TextView saleSubTitleTextview;

  @NonNull
  public final TextView saleTitleTextview;

  private DialogBuyVibeMeetSaleTicketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backTextview, @NonNull TextView discriptionTextview,
      @NonNull TextView itemNameTextview, @NonNull LinearLayout itemsLayout,
      @NonNull TextView nextTextview, @NonNull TextView saleSubTitleTextview,
      @NonNull TextView saleTitleTextview) {
    this.rootView = rootView;
    this.backTextview = backTextview;
    this.discriptionTextview = discriptionTextview;
    this.itemNameTextview = itemNameTextview;
    this.itemsLayout = itemsLayout;
    this.nextTextview = nextTextview;
    this.saleSubTitleTextview = saleSubTitleTextview;
    this.saleTitleTextview = saleTitleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVibeMeetSaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVibeMeetSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and
    // attaching is left to the next step; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_buy_vibe_meet_sale_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVibeMeetSaleTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found; getting through the whole block returns a finished instance.
    missingId: {
      id = R.id.back_textview;
      TextView backTextview = ViewBindings.findChildViewById(rootView, id);
      if (backTextview == null) {
        break missingId;
      }

      id = R.id.discription_textview;
      TextView discriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (discriptionTextview == null) {
        break missingId;
      }

      id = R.id.item_name_textview;
      TextView itemNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTextview == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.next_textview;
      TextView nextTextview = ViewBindings.findChildViewById(rootView, id);
      if (nextTextview == null) {
        break missingId;
      }

      id = R.id.sale_sub_title_textview;
      TextView saleSubTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleSubTitleTextview == null) {
        break missingId;
      }

      id = R.id.sale_title_textview;
      TextView saleTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (saleTitleTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, even when
      // every child was found.
      return new DialogBuyVibeMeetSaleTicketBinding((FrameLayout) rootView, backTextview,
          discriptionTextview, itemNameTextview, itemsLayout, nextTextview, saleSubTitleTextview,
          saleTitleTextview);
    }
    // Reached only through a break; turns the numeric id into its full resource name, ending in
    // something like id/next_textview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
