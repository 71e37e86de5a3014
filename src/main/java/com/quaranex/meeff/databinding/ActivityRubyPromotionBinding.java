/*
 * Gives typed, non-null access to the thirteen views under the LinearLayout root of
 * activity_ruby_promotion. These are close and later controls, a title image and text, a
 * description block with a title and four numbered content lines, the inapp_container
 * LinearLayout, and the buy and exp texts. Both inflate methods end in bind, which checks every id
 * in a fixed order inside a labelled block before calling the private constructor, so no field is
 * ever null. The first id not found stops the lookups and is named in a NullPointerException.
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

/**
 * The views of the activity_ruby_promotion layout that the callers of ActivityRubyPromotionBinding use.
 */
public final class ActivityRubyPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final TextView laterTextview;

  @NonNull
  public final ImageView titleImageview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Despite its name this field is a TextView, and bind requires description_container to resolve
   * to one.
   */
  @NonNull
  public final TextView descriptionContainer;

  @NonNull
  public final TextView descriptionTitleTextview;

  /**
   * The four content fields map one to one to the ids numbered 0 to 3, and bind checks them in
   * that order.
   */
  @NonNull
  public final TextView descriptionContent0Textview;

  @NonNull
  public final TextView descriptionContent1Textview;

  @NonNull
  public final TextView descriptionContent2Textview;

  @NonNull
  public final TextView descriptionContent3Textview;

  @NonNull
  public final LinearLayout inappContainer;

  @NonNull
  public final TextView buyTextview;

  @NonNull
  public final TextView expTextview;

  /**
   * Private, so it is reachable only from bind once all thirteen views are found.
   */
  private ActivityRubyPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageview,
      @NonNull TextView laterTextview,
      @NonNull ImageView titleImageview,
      @NonNull TextView titleTextview,
      @NonNull TextView descriptionContainer,
      @NonNull TextView descriptionTitleTextview,
      @NonNull TextView descriptionContent0Textview,
      @NonNull TextView descriptionContent1Textview,
      @NonNull TextView descriptionContent2Textview,
      @NonNull TextView descriptionContent3Textview,
      @NonNull LinearLayout inappContainer,
      @NonNull TextView buyTextview,
      @NonNull TextView expTextview) {
    this.rootView = rootView;
    this.closeImageview = closeImageview;
    this.laterTextview = laterTextview;
    this.titleImageview = titleImageview;
    this.titleTextview = titleTextview;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTitleTextview = descriptionTitleTextview;
    this.descriptionContent0Textview = descriptionContent0Textview;
    this.descriptionContent1Textview = descriptionContent1Textview;
    this.descriptionContent2Textview = descriptionContent2Textview;
    this.descriptionContent3Textview = descriptionContent3Textview;
    this.inappContainer = inappContainer;
    this.buyTextview = buyTextview;
    this.expTextview = expTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view passed to bind, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRubyPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRubyPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result the layout root; attaching is done below
    // by hand.
    View root = inflater.inflate(R.layout.activity_ruby_promotion, parent, false);
    // Needs a non-null parent when true, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRubyPromotionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the error path after the block reports the id that failed.
    int id;
    missingId: {
      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.later_textview;
      TextView laterTextview = ViewBindings.findChildViewById(rootView, id);
      if (laterTextview == null) {
        break missingId;
      }

      id = R.id.title_imageview;
      ImageView titleImageview = ViewBindings.findChildViewById(rootView, id);
      if (titleImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.description_container;
      // Assigning the generic result to TextView throws ClassCastException if the view under
      // description_container is of another class, such as a layout container.
      TextView descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_title_textview;
      TextView descriptionTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleTextview == null) {
        break missingId;
      }

      id = R.id.description_content0_textview;
      TextView descriptionContent0Textview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent0Textview == null) {
        break missingId;
      }

      id = R.id.description_content1_textview;
      TextView descriptionContent1Textview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent1Textview == null) {
        break missingId;
      }

      id = R.id.description_content2_textview;
      TextView descriptionContent2Textview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent2Textview == null) {
        break missingId;
      }

      id = R.id.description_content3_textview;
      TextView descriptionContent3Textview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent3Textview == null) {
        break missingId;
      }

      id = R.id.inapp_container;
      LinearLayout inappContainer = ViewBindings.findChildViewById(rootView, id);
      if (inappContainer == null) {
        break missingId;
      }

      id = R.id.buy_textview;
      TextView buyTextview = ViewBindings.findChildViewById(rootView, id);
      if (buyTextview == null) {
        break missingId;
      }

      id = R.id.exp_textview;
      TextView expTextview = ViewBindings.findChildViewById(rootView, id);
      if (expTextview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound tree's top view is a
      // LinearLayout.
      return new ActivityRubyPromotionBinding((LinearLayout) rootView, closeImageview, laterTextview, titleImageview, titleTextview, descriptionContainer, descriptionTitleTextview, descriptionContent0Textview, descriptionContent1Textview, descriptionContent2Textview, descriptionContent3Textview, inappContainer, buyTextview, expTextview);
    }
    // For example, if description_content2_textview is the first absent id, the eight ids before
    // it were found and the four after it are never searched. The message then names
    // description_content2_textview.
    String missingId = rootView.getResources().getResourceName(id);
    // Only this first missing id is reported, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
