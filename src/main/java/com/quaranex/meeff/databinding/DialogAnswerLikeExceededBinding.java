/*
 * Binds the title image, title text and content text of the dialog_answer_like_exceeded layout,
 * whose root is a LinearLayout. inflate builds the views and calls bind, which looks up the three
 * ids in turn and throws on the first one absent, so the fields are never null.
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

public final class DialogAnswerLikeExceededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final ImageView titleImageview;

  @NonNull
  public final TextView titleTextview;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private DialogAnswerLikeExceededBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextview, @NonNull ImageView titleImageview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.titleImageview = titleImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerLikeExceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent, the root is returned detached; with it, a non-null parent is required.
   */
  @NonNull
  public static DialogAnswerLikeExceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The attach, when asked for,
    // happens once below.
    View root = inflater.inflate(R.layout.dialog_answer_like_exceeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerLikeExceededBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was not found. If content_textview is missing, the
    // two title ids are never looked up.
    missingId: {
      id = R.id.content_textview;
      TextView contentTextview = ViewBindings.findChildViewById(rootView, id);
      if (contentTextview == null) {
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

      // Casts the root to LinearLayout, so a root of another class throws ClassCastException here.
      return new DialogAnswerLikeExceededBinding((LinearLayout) rootView, contentTextview,
          titleImageview, titleTextview);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
