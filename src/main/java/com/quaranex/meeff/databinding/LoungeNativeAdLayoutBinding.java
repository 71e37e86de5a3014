/*
 * Binds the lounge_native_ad_layout layout: a LinearLayout root holding three image views and
 * three text views. inflate builds the tree, attaches it on request, and passes it to bind. bind
 * looks up all six children by ID in a fixed order. It returns the holder only when every one is
 * found and otherwise throws with the first missing ID. The holder keeps no state beyond these
 * final view references.
 */
package com.quaranex.meeff.databinding;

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

import com.quaranex.meeff.R;

public final class LoungeNativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view carrying big_imageview must be an ImageView or a subclass. The
   * same ID is bound as a FrameLayout in LoungeNativeAdLayoutExBinding.
   */
  @NonNull
  public final ImageView bigImageview;

  @NonNull
  public final TextView callToActionTextview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final ImageView sponsoredImageview;

  @NonNull
  public final TextView titleTextview;

  private LoungeNativeAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bigImageview, @NonNull TextView callToActionTextview,
      @NonNull TextView contentTextview, @NonNull ImageView logoImageview,
      @NonNull ImageView sponsoredImageview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bigImageview = bigImageview;
    this.callToActionTextview = callToActionTextview;
    this.contentTextview = contentTextview;
    this.logoImageview = logoImageview;
    this.sponsoredImageview = sponsoredImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoungeNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoungeNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lounge_native_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoungeNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id tracks the ID being searched, so a break leaves it on the missing view. For example, if
    // the first three views exist but logo_imageview does not, the exception reports
    // logo_imageview, and sponsored_imageview and title_textview are never searched.
    missingId: {
      id = R.id.big_imageview;
      ImageView bigImageview = ViewBindings.findChildViewById(rootView, id);
      if (bigImageview == null) {
        break missingId;
      }

      id = R.id.call_to_action_textview;
      TextView callToActionTextview = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTextview == null) {
        break missingId;
      }

      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      // A view with this ID that is not an ImageView makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      id = R.id.sponsored_imageview;
      ImageView sponsoredImageview = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a LinearLayout or the
      // cast throws.
      return new LoungeNativeAdLayoutBinding((LinearLayout) rootView, bigImageview,
          callToActionTextview, contentTextview, logoImageview, sponsoredImageview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
