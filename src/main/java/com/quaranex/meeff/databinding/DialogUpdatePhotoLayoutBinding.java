/*
 * Holds the dialog_update_photo_layout layout's root plus three text views and an image view.
 * Inflation funnels through bind, which resolves content, more-content, title image and title text
 * in that order. It either returns a binding with all four set or throws naming the first absent
 * id. Instances come only from bind, as the constructor is private.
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

public final class DialogUpdatePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView moreContentTextview;

  @NonNull
  public final ImageView titleImageview;

  @NonNull
  public final TextView titleTextview;

  private DialogUpdatePhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextview, @NonNull TextView moreContentTextview,
      @NonNull ImageView titleImageview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.moreContentTextview = moreContentTextview;
    this.titleImageview = titleImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment, when asked for, happens through
    // addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_update_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePhotoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // id is reassigned before every lookup, so on a break it identifies the view that was not
    // found, e.g. R.id.title_imageview if only that one is missing.
    missingId: {
      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
        break missingId;
      }

      id = R.id.more_content_textview;
      TextView moreContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (moreContentTextview == null) {
        break missingId;
      }

      id = R.id.title_imageview;
      // The generic lookup result is cast to ImageView here; a non-ImageView with this id throws
      // ClassCastException rather than being reported as missing.
      ImageView titleImageview = ViewBindings.findChildViewById(rootView, id);
      if (titleImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only after four successful lookups; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogUpdatePhotoLayoutBinding((LinearLayout) rootView, contentTextview,
          moreContentTextview, titleImageview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
