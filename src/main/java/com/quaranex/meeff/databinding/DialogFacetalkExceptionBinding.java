/*
 * Binds the eight id-bearing views of the dialog_facetalk_exception layout, under a FrameLayout
 * root, to public final fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each id in a fixed order and either constructs the binding or throws at the
 * first missing one, naming its resource. The constructor is private and reached only from bind,
 * so no field of a live instance is null.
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

public final class DialogFacetalkExceptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeTextview;

  @NonNull
  public final TextView descriptionTextview;

  /**
   * Typed as plain View, so any view class carrying R.id.gender_icon_view is accepted without a
   * narrower type.
   */
  @NonNull
  public final View genderIconView;

  /**
   * A FrameLayout, unlike the TextView and ImageView fields, so it can hold child views.
   */
  @NonNull
  public final FrameLayout genderLayout;

  @NonNull
  public final TextView genderTextview;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final TextView retryTextview;

  /**
   * Uses the same R.id.top_left_imageview as DialogFacetalkChoiceBinding, but is resolved only
   * under this binding's root.
   */
  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Private, and bind calls it only when all eight lookups have returned views.
   */
  private DialogFacetalkExceptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView closeTextview, @NonNull TextView descriptionTextview,
      @NonNull View genderIconView, @NonNull FrameLayout genderLayout,
      @NonNull TextView genderTextview, @NonNull ImageView logoImageview,
      @NonNull TextView retryTextview, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.closeTextview = closeTextview;
    this.descriptionTextview = descriptionTextview;
    this.genderIconView = genderIconView;
    this.genderLayout = genderLayout;
    this.genderTextview = genderTextview;
    this.logoImageview = logoImageview;
    this.retryTextview = retryTextview;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static DialogFacetalkExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with a null parent, parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogFacetalkExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The single attach, if asked for, follows
    // below.
    View root = inflater.inflate(R.layout.dialog_facetalk_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacetalkExceptionBinding bind(@NonNull View rootView) {
    int id;
    // Any break goes straight to the throw, with id still set to the lookup that failed, and later
    // ids are skipped.
    missingId: {
      id = R.id.close_textview;
      TextView closeTextview = ViewBindings.findChildViewById(rootView, id);
      if (closeTextview == null) {
        break missingId;
      }

      id = R.id.description_textview;
      TextView descriptionTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextview == null) {
        break missingId;
      }

      id = R.id.gender_icon_view;
      // Declared as View, so the lookup needs no narrower type.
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

      // For example, if R.id.logo_imageview is missing, id holds it at the break, and
      // retry_textview and top_left_imageview are never looked up.
      id = R.id.logo_imageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.retry_textview;
      TextView retryTextview = ViewBindings.findChildViewById(rootView, id);
      if (retryTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even after all eight
      // lookups succeed.
      return new DialogFacetalkExceptionBinding((FrameLayout) rootView, closeTextview,
          descriptionTextview, genderIconView, genderLayout, genderTextview, logoImageview,
          retryTextview, topLeftImageview);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws rather than producing a partial binding, which keeps all fields
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
