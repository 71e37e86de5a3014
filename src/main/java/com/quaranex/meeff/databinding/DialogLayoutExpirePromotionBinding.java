/*
 * Holds the dialog_layout_expire_promotion layout's root with its close and retry text views.
 * Inflation goes through bind, which resolves close_textview before retry_textview and either
 * returns a binding with both set or throws naming the first id not found.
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

public final class DialogLayoutExpirePromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTextview;

  @NonNull
  public final TextView retryTextview;

  private DialogLayoutExpirePromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTextview, @NonNull TextView retryTextview) {
    this.rootView = rootView;
    this.closeTextview = closeTextview;
    this.retryTextview = retryTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExpirePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExpirePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and that path needs parent to be non-null;
    // the single-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.dialog_layout_expire_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExpirePromotionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // Each null result breaks to the throw below; id is reassigned before every lookup, so it
    // always holds the id that just failed.
    missingId: {
      id = R.id.close_textview;
      TextView closeTextview = ViewBindings.findChildViewById(rootView, id);
      if (closeTextview == null) {
        break missingId;
      }

      id = R.id.retry_textview;
      TextView retryTextview = ViewBindings.findChildViewById(rootView, id);
      if (retryTextview == null) {
        break missingId;
      }

      return new DialogLayoutExpirePromotionBinding((LinearLayout) rootView, closeTextview,
          retryTextview);
    }
    // A missing retry_textview, for example, yields a message ending in :id/retry_textview, the
    // resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
