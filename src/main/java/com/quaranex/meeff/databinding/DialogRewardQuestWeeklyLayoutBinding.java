/*
 * Holds the dialog_reward_quest_weekly_layout layout's root and three text views for title,
 * content and further content. Both inflate overloads pass the new root to bind, which looks up
 * content, more-content and title in that order and builds the binding only when all three exist.
 * The private constructor leaves bind as the sole way to create an instance.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogRewardQuestWeeklyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextview;

  @NonNull
  public final TextView moreContentTextview;

  @NonNull
  public final TextView titleTextview;

  private DialogRewardQuestWeeklyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextview, @NonNull TextView moreContentTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.contentTextview = contentTextview;
    this.moreContentTextview = moreContentTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardQuestWeeklyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardQuestWeeklyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attach is false here; parent only informs the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_reward_quest_weekly_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardQuestWeeklyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // The block ends at the first null lookup; since content_textview is checked first, a layout
    // missing all three views reports content_textview.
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

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // All three views are non-null at this point; the root must be a LinearLayout for the cast
      // to succeed.
      return new DialogRewardQuestWeeklyLayoutBinding((LinearLayout) rootView, contentTextview,
          moreContentTextview, titleTextview);
    }
    // Converts the failed id to its package:type/entry resource name before building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
