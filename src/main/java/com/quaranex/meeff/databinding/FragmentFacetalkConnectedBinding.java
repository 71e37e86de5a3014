/*
 * Binds the fragment_facetalk_connected layout. The root is a FrameLayout holding a description
 * label, a loading LinearLayout, a photo image, a top-left image and label, and a top-right image.
 * Either inflate overload builds the tree and hands its root to bind. bind looks up all six ids in
 * turn and returns a binding only when each is found; otherwise it throws, naming the first
 * missing id.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class FragmentFacetalkConnectedBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot, typed as FrameLayout to match the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView photoImageview;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final TextView topLeftTextview;

  @NonNull
  public final ImageView topRightImageview;

  /**
   * Only bind calls this, after every lookup succeeded, so the six view fields are never null.
   */
  private FragmentFacetalkConnectedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionTextview, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView photoImageview, @NonNull ImageView topLeftImageview,
      @NonNull TextView topLeftTextview, @NonNull ImageView topRightImageview) {
    this.rootView = rootView;
    this.descriptionTextview = descriptionTextview;
    this.loadingLayout = loadingLayout;
    this.photoImageview = photoImageview;
    this.topLeftImageview = topLeftImageview;
    this.topLeftTextview = topLeftTextview;
    this.topRightImageview = topRightImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached; the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root itself rather
    // than parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_facetalk_connected, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks description_textview, loading_layout, photo_imageview, top_left_imageview,
   * top_left_textview and top_right_imageview in that order. A root that is not a FrameLayout
   * fails at the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentFacetalkConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this labeled block by break bypasses the return, so control reaches the exception
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.photo_imageview;
      ImageView photoImageview = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.top_left_textview;
      TextView topLeftTextview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTextview == null) {
        break missingId;
      }

      id = R.id.top_right_imageview;
      ImageView topRightImageview = ViewBindings.findChildViewById(rootView, id);
      if (topRightImageview == null) {
        break missingId;
      }

      return new FragmentFacetalkConnectedBinding((FrameLayout) rootView, descriptionTextview,
          loadingLayout, photoImageview, topLeftImageview, topLeftTextview, topRightImageview);
    }
    // Example: if loading_layout is absent, description_textview is found, id becomes
    // R.id.loading_layout, and the message ends with a name of the form package:id/loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
