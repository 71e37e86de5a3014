/*
 * Holds the dialog_facetalk_ruby layout's root plus its cancel and confirm text views. Either
 * inflate overload builds the tree and passes the root to bind, which looks up both ids in order
 * and constructs the binding or throws naming the first one missing.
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

public final class DialogFacetalkRubyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView confirmTextview;

  private DialogFacetalkRubyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull TextView confirmTextview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.confirmTextview = confirmTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacetalkRubyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacetalkRubyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is always the inflated layout;
    // attaching is done by the addView below when requested.
    View root = inflater.inflate(R.layout.dialog_facetalk_ruby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacetalkRubyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Breaking out of this block skips the return and falls through to the throw with id still
    // naming the failed lookup, e.g. R.id.cancel_textview if neither view exists.
    missingId: {
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      return new DialogFacetalkRubyBinding((LinearLayout) rootView, cancelTextview,
          confirmTextview);
    }
    // Runs only after a break; getResourceName converts the id to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
