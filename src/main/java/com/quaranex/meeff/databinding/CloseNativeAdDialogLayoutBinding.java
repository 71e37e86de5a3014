/*
 * Binds the five id-bearing child views of the close_native_ad_dialog_layout layout, whose root is
 * a FrameLayout, to public final fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind checks the ids in a fixed order and either constructs the binding or throws,
 * naming the first missing id, so an instance never holds a null view.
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

public final class CloseNativeAdDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView messageTextView;

  /**
   * nativeAdConatiner is a FrameLayout, a ViewGroup that can hold child views. The two buttons
   * below are TextView rather than Button.
   */
  @NonNull
  public final FrameLayout nativeAdConatiner;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  /**
   * Private, and reached only from bind after all five lookups have returned views.
   */
  private CloseNativeAdDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView messageTextView,
      @NonNull FrameLayout nativeAdConatiner, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.messageTextView = messageTextView;
    this.nativeAdConatiner = nativeAdConatiner;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseNativeAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws. The parent is
   * passed to the inflater only for layout params, so the view is attached exactly once.
   */
  @NonNull
  public static CloseNativeAdDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.close_native_ad_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseNativeAdDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id set to the failed lookup. For example, a missing
    // R.id.native_ad_conatiner stops the checks before negativeButton and positiveButton are
    // looked up.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.native_ad_conatiner;
      FrameLayout nativeAdConatiner = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdConatiner == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all five
      // children were found.
      return new CloseNativeAdDialogLayoutBinding((FrameLayout) rootView, buttonLayout,
          messageTextView, nativeAdConatiner, negativeButton, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
