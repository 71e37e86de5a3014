/*
 * Holds typed references to the room layout's root and four child views, each found once by id.
 * inflate creates the layout, optionally attaches it, and hands it to bind. bind looks up each
 * view in turn and builds the binding only when all are present; otherwise it throws, naming the
 * first missing id's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.R;

/**
 * The views of the service's message room (activity_admin_chat) that AdminChatActivity and its runnables use.
 */
public final class ActivityAdminChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView alarmImageView;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAdminChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView,
      @NonNull ImageView alarmImageView,
      @NonNull TextView faqTextView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.alarmImageView = alarmImageView;
    this.faqTextView = faqTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards when asked, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_admin_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminChatBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // below.
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.alarm_image_view;
      ImageView alarmImageView = ViewBindings.findChildViewById(rootView, id);
      if (alarmImageView == null) {
        break missingId;
      }

      id = R.id.faq_text_view;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAdminChatBinding((LinearLayout) rootView, backImageView, alarmImageView, faqTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing view, for example one ending in
    // id/faq_text_view when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
