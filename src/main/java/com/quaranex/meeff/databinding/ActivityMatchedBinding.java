/*
 * Gives typed, non-null access to eight views under the FrameLayout root of activity_matched: two
 * photos, a name text, a message field with a send button, a close button and two containers. Both
 * inflate methods end in bind, which looks up the ids one after another inside a labelled block.
 * It constructs the binding only after all of them are found. A missing id breaks out of the block
 * to code that throws a NullPointerException naming it, so callers never see a half-filled
 * instance.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.R;

/**
 * The views of the match screen (activity_matched) that MatchedActivity and its callbacks use.
 */
public final class ActivityMatchedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView firstPhoto;

  @NonNull
  public final ImageView secondPhoto;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Only bind calls this, after checking every view for null.
   */
  private ActivityMatchedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull FrameLayout contentFrame,
      @NonNull ImageView firstPhoto,
      @NonNull ImageView secondPhoto,
      @NonNull TextView nameText,
      @NonNull EditText messageEdit,
      @NonNull TextView sendButton,
      @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.container = container;
    this.contentFrame = contentFrame;
    this.firstPhoto = firstPhoto;
    this.secondPhoto = secondPhoto;
    this.nameText = nameText;
    this.messageEdit = messageEdit;
    this.sendButton = sendButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same view bind was given, cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMatchedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand below means the return value is always the
    // layout root. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_matched, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchedBinding bind(@NonNull View rootView) {
    // Written before each lookup, so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.first_photo;
      ImageView firstPhoto = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoto == null) {
        break missingId;
      }

      id = R.id.second_photo;
      ImageView secondPhoto = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoto == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.message_edit;
      // The assignment casts the generic result, so a view of another class under message_edit
      // throws ClassCastException here.
      EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new ActivityMatchedBinding((FrameLayout) rootView, container, contentFrame, firstPhoto, secondPhoto, nameText, messageEdit, sendButton, closeButton);
    }
    // For example, with send_button absent and the earlier six views present, id is
    // R.id.send_button and close_button is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
