/*
 * Binds the fragment_facetalk_idle layout. The root is a FrameLayout holding an explore label, a
 * gender icon View, a gender FrameLayout container, a gender label and a top-left image. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up the five ids in
 * a fixed order and builds the binding only if all are present; otherwise it throws, naming the
 * first one missing.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class FragmentFacetalkIdleBinding implements ViewBinding {
  /**
   * Private; exposed as a FrameLayout by getRoot because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exploreTextview;

  /**
   * Plain View type, so whatever widget holds gender_icon_view is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View genderIconView;

  @NonNull
  public final FrameLayout genderLayout;

  @NonNull
  public final TextView genderTextview;

  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Private and called only after all five lookups succeed, so every stored reference is non-null.
   */
  private FragmentFacetalkIdleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exploreTextview, @NonNull View genderIconView,
      @NonNull FrameLayout genderLayout, @NonNull TextView genderTextview,
      @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.exploreTextview = exploreTextview;
    this.genderIconView = genderIconView;
    this.genderLayout = genderLayout;
    this.genderTextview = genderTextview;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_facetalk_idle, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves explore_textview, gender_icon_view, gender_layout, gender_textview and
   * top_left_imageview in that order.
   */
  @NonNull
  public static FragmentFacetalkIdleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.explore_textview;
      TextView exploreTextview = ViewBindings.findChildViewById(rootView, id);
      if (exploreTextview == null) {
        break missingId;
      }

      id = R.id.gender_icon_view;
      View genderIconView = ViewBindings.findChildViewById(rootView, id);
      if (genderIconView == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      FrameLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_textview;
      TextView genderTextview = ViewBindings.findChildViewById(rootView, id);
      if (genderTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      return new FragmentFacetalkIdleBinding((FrameLayout) rootView, exploreTextview,
          genderIconView, genderLayout, genderTextview, topLeftImageview);
    }
    // Example: if explore_textview is absent, the very first lookup breaks out. id stays
    // R.id.explore_textview, and the message carries a name of the form
    // package:id/explore_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
