/*
 * Binds the fragment_facetalk_explore layout. The root is a FrameLayout holding a background
 * image, a description label, a gender icon and label, a LottieAnimationView and a top-left image.
 * inflate builds the tree and passes its root to bind. bind resolves the six ids in order and
 * returns a binding only when every view exists; otherwise it throws, naming the first absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.R;

public final class FragmentFacetalkExploreBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; its FrameLayout type relies on the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageview;

  @NonNull
  public final TextView descriptionTextview;

  /**
   * Declared as plain View, so any widget carrying gender_icon_view satisfies the lookup. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View genderIconView;

  @NonNull
  public final TextView genderTextview;

  @NonNull
  public final LottieAnimationView lottieAnimationview;

  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Reached only from bind once every lookup is non-null, so no field of a built instance is null.
   */
  private FragmentFacetalkExploreBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageview, @NonNull TextView descriptionTextview,
      @NonNull View genderIconView, @NonNull TextView genderTextview,
      @NonNull LottieAnimationView lottieAnimationview, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.backgroundImageview = backgroundImageview;
    this.descriptionTextview = descriptionTextview;
    this.genderIconView = genderIconView;
    this.genderTextview = genderTextview;
    this.lottieAnimationview = lottieAnimationview;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetalkExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetalkExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root and not parent. parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_facetalk_explore, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters: background_imageview is checked first and top_left_imageview last, and only the
   * first absent id is reported. The root must be a FrameLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentFacetalkExploreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_imageview;
      ImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.gender_icon_view;
      View genderIconView = ViewBindings.findChildViewById(rootView, id);
      if (genderIconView == null) {
        break missingId;
      }

      id = R.id.gender_textview;
      TextView genderTextview = ViewBindings.findChildViewById(rootView, id);
      if (genderTextview == null) {
        break missingId;
      }

      // The lookup is typed to LottieAnimationView, so the view under this id must be that class
      // or a subclass for the assignment to hold.
      id = R.id.lottie_animationview;
      LottieAnimationView lottieAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      return new FragmentFacetalkExploreBinding((FrameLayout) rootView, backgroundImageview,
          descriptionTextview, genderIconView, genderTextview, lottieAnimationview,
          topLeftImageview);
    }
    // Example: if top_left_imageview is absent, five lookups pass, id equals
    // R.id.top_left_imageview, and getResourceName yields a name of the form
    // package:id/top_left_imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
