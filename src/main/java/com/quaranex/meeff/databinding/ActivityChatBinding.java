/*
 * Gives typed, non-null access to the twenty views below the FrameLayout root of activity_chat.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated tree straight to bind. bind looks up every id in a fixed order
 * and builds the instance only when all of them are found, so a constructed binding never holds a
 * null view. The fields are final and are set once in the private constructor, which only bind
 * calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.R;

/**
 * The views of the chat screen (activity_chat) that ChatActivity and its listeners use.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind stores the view it
   * was given here after casting it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final RecyclerView chatListView;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final TextView sendView;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final FrameLayout photoPreviewLayout;

  @NonNull
  public final ImageView photoPreviewImageView;

  @NonNull
  public final ImageView photoPreviewCloseView;

  @NonNull
  public final TextView photoPreviewSendView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final ImageView noticeCloseView;

  @NonNull
  public final TextView bannerPremium;

  /**
   * Declared as a plain View, so whatever view class sits under banner_premium_bg binds without a
   * cast failing; only its absence can fail.
   */
  @NonNull
  public final View bannerPremiumBg;

  @NonNull
  public final FrameLayout containerPremiumChatBanner;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ActivityChatBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull ImageView backImageView,
      @NonNull ImageView photoImageView,
      @NonNull TextView nameTextView,
      @NonNull ImageView menuImageView,
      @NonNull RecyclerView chatListView,
      @NonNull EditText messageEditText,
      @NonNull TextView sendView,
      @NonNull ImageView photoButton,
      @NonNull FrameLayout photoPreviewLayout,
      @NonNull ImageView photoPreviewImageView,
      @NonNull ImageView photoPreviewCloseView,
      @NonNull TextView photoPreviewSendView,
      @NonNull FrameLayout overlayLayout,
      @NonNull LinearLayout tooltipLayout,
      @NonNull LinearLayout noticeLayout,
      @NonNull ImageView noticeCloseView,
      @NonNull TextView bannerPremium,
      @NonNull View bannerPremiumBg,
      @NonNull FrameLayout containerPremiumChatBanner) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.backImageView = backImageView;
    this.photoImageView = photoImageView;
    this.nameTextView = nameTextView;
    this.menuImageView = menuImageView;
    this.chatListView = chatListView;
    this.messageEditText = messageEditText;
    this.sendView = sendView;
    this.photoButton = photoButton;
    this.photoPreviewLayout = photoPreviewLayout;
    this.photoPreviewImageView = photoPreviewImageView;
    this.photoPreviewCloseView = photoPreviewCloseView;
    this.photoPreviewSendView = photoPreviewSendView;
    this.overlayLayout = overlayLayout;
    this.tooltipLayout = tooltipLayout;
    this.noticeLayout = noticeLayout;
    this.noticeCloseView = noticeCloseView;
    this.bannerPremium = bannerPremium;
    this.bannerPremiumBg = bannerPremiumBg;
    this.containerPremiumChatBanner = containerPremiumChatBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind. For inflate results this is the freshly
    // inflated layout root, never the parent.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the return value the layout root
    // rather than the parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code after it. Control
    // never falls off the block's end, because the block finishes with a return.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById returns its result through a generic type, so the type is checked on
      // this assignment. If the view under header_layout is not a LinearLayout, the assignment
      // throws ClassCastException instead of yielding null.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.menu_image_view;
      ImageView menuImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.chat_list_view;
      RecyclerView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.send_view;
      TextView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.photo_button;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.photo_preview_layout;
      FrameLayout photoPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewLayout == null) {
        break missingId;
      }

      id = R.id.photo_preview_image_view;
      ImageView photoPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewImageView == null) {
        break missingId;
      }

      id = R.id.photo_preview_close_view;
      ImageView photoPreviewCloseView = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewCloseView == null) {
        break missingId;
      }

      id = R.id.photo_preview_send_view;
      TextView photoPreviewSendView = ViewBindings.findChildViewById(rootView, id);
      if (photoPreviewSendView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_close_view;
      ImageView noticeCloseView = ViewBindings.findChildViewById(rootView, id);
      if (noticeCloseView == null) {
        break missingId;
      }

      id = R.id.banner_premium;
      TextView bannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremium == null) {
        break missingId;
      }

      id = R.id.banner_premium_bg;
      View bannerPremiumBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerPremiumBg == null) {
        break missingId;
      }

      id = R.id.container_premium_chat_banner;
      FrameLayout containerPremiumChatBanner = ViewBindings.findChildViewById(rootView, id);
      if (containerPremiumChatBanner == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException when bind is given a top view of another
      // class, for example a tree whose root is not a FrameLayout.
      return new ActivityChatBinding((FrameLayout) rootView, headerLayout, backImageView, photoImageView, nameTextView, menuImageView, chatListView, messageEditText, sendView, photoButton, photoPreviewLayout, photoPreviewImageView, photoPreviewCloseView, photoPreviewSendView, overlayLayout, tooltipLayout, noticeLayout, noticeCloseView, bannerPremium, bannerPremiumBg, containerPremiumChatBanner);
    }
    // The local String shares the label's name; Java keeps labels and variables in separate
    // namespaces, so the two do not clash. For example, if every lookup succeeds up to send_view
    // and that one returns null, id holds R.id.send_view. The message then reads "Missing required
    // view with ID: " followed by the package-qualified name ending in id/send_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent, because
    // the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
