/*
 * Holds typed references to the four views of the coupon result layout and to its LinearLayout
 * root. Both inflate overloads end in bind. bind looks each view up by id and either returns a
 * filled instance or throws, naming the first id it could not find.
 */
package com.quaranex.meeff.kr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.kr.R;

/**
 * The views of the coupon result dialog (dialog_coupon_result) that CouponInputActivity inflates.
 */
public final class DialogCouponResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageview;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final TextView closeTextview;

  @NonNull
  public final TextView confirmTextview;

  private DialogCouponResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageview,
      @NonNull TextView titleTextview,
      @NonNull TextView closeTextview,
      @NonNull TextView confirmTextview) {
    this.rootView = rootView;
    this.iconImageview = iconImageview;
    this.titleTextview = titleTextview;
    this.closeTextview = closeTextview;
    this.confirmTextview = confirmTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. With attachToParent true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_coupon_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. Lookups stop
    // at the first miss, so a layout lacking both the title and the confirm view reports only the
    // title.
    missingId: {
      id = R.id.icon_imageview;
      ImageView iconImageview = ViewBindings.findChildViewById(rootView, id);
      if (iconImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.close_textview;
      TextView closeTextview = ViewBindings.findChildViewById(rootView, id);
      if (closeTextview == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCouponResultBinding((LinearLayout) rootView, iconImageview, titleTextview, closeTextview, confirmTextview);
    }
    // getResourceName turns the id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
