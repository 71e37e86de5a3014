/*
 * Binds the four required views of the plain ticket dialog layout to typed fields. Inflation goes
 * through bind, which checks the back, description, item and next views in that order and stops at
 * the first missing one with an exception naming its resource. Otherwise the FrameLayout root and
 * the views are stored for the dialog to use.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogBuyVibeMeetTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backTextview;

  @NonNull
  public final TextView discriptionTextview;

  @NonNull
  public final TextView itemTextview;

  @NonNull
  public final TextView nextTextview;

  private DialogBuyVibeMeetTicketBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backTextview, @NonNull TextView discriptionTextview,
      @NonNull TextView itemTextview, @NonNull TextView nextTextview) {
    this.rootView = rootView;
    this.backTextview = backTextview;
    this.discriptionTextview = discriptionTextview;
    this.itemTextview = itemTextview;
    this.nextTextview = nextTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVibeMeetTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVibeMeetTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; adding the root to the
    // parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_vibe_meet_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVibeMeetTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found, and the code after the block turns
    // that id into the exception message.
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

      id = R.id.item_textview;
      TextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      id = R.id.next_textview;
      TextView nextTextview = ViewBindings.findChildViewById(rootView, id);
      if (nextTextview == null) {
        break missingId;
      }

      // Built only after all four lookups succeed.
      return new DialogBuyVibeMeetTicketBinding((FrameLayout) rootView, backTextview,
          discriptionTextview, itemTextview, nextTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
