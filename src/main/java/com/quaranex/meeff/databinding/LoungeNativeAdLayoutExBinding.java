/*
 * Binds the lounge_native_ad_layout_ex layout: a LinearLayout root with three FrameLayout
 * containers and three text views. It uses the same six IDs as LoungeNativeAdLayoutBinding, but
 * big_imageview, logo_imageview and sponsored_imageview are typed as FrameLayout here. Each class
 * therefore fits only a layout whose views match its own types. inflate builds and optionally
 * attaches the tree; bind resolves the six children in order and throws on the first one missing.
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

public final class LoungeNativeAdLayoutExBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although the name matches the ImageView field in LoungeNativeAdLayoutBinding, this is a
   * FrameLayout. Code that uses it has to treat it as a container, not as an image view.
   */
  @NonNull
  public final FrameLayout bigImageview;

  @NonNull
  public final TextView callToActionTextview;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final FrameLayout logoImageview;

  @NonNull
  public final FrameLayout sponsoredImageview;

  @NonNull
  public final TextView titleTextview;

  private LoungeNativeAdLayoutExBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bigImageview, @NonNull TextView callToActionTextview,
      @NonNull TextView contentTextview, @NonNull FrameLayout logoImageview,
      @NonNull FrameLayout sponsoredImageview, @NonNull TextView titleTextview) {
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
  public static LoungeNativeAdLayoutExBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoungeNativeAdLayoutExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent triggers the manual addView below, which
    // fails with a null parent.
    View root = inflater.inflate(R.layout.lounge_native_ad_layout_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoungeNativeAdLayoutExBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so the throw names the first ID not found. If big_imageview,
    // call_to_action_textview and content_textview exist but logo_imageview is missing, the
    // message reports logo_imageview.
    missingId: {
      id = R.id.big_imageview;
      FrameLayout bigImageview = ViewBindings.findChildViewById(rootView, id);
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

      // The view with this ID must be a FrameLayout or a subclass; an ImageView here throws
      // ClassCastException at the assignment.
      id = R.id.logo_imageview;
      FrameLayout logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.sponsored_imageview;
      FrameLayout sponsoredImageview = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // All six lookups succeeded by this point; a root that is not a LinearLayout still makes the
      // cast throw ClassCastException.
      return new LoungeNativeAdLayoutExBinding((LinearLayout) rootView, bigImageview,
          callToActionTextview, contentTextview, logoImageview, sponsoredImageview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
