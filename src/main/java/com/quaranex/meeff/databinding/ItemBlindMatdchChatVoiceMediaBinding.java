/*
 * Binds the thirty required child views of one inflated item layout to typed, non-null fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and passes its root to bind. bind looks up every child by ID in a fixed
 * order and builds an instance only when all are found; otherwise it throws, naming the first ID
 * that was not found. The views form six numbered sets, 0 to 5, each with a color image, a gender
 * image, a media LinearLayout, a name text and a photo image. Apart from those views, an instance
 * holds only the root scroll view that getRoot returns.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * to a view that bind actually found.
 */
public final class ItemBlindMatdchChatVoiceMediaBinding implements ViewBinding {
  /**
   * The same view passed to bind, stored after the cast to HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Suffixes 0 to 5 match the layout IDs color_imageview_0 to color_imageview_5, and the same
   * six-way numbering repeats for the gender, media, name and photo fields.
   */
  @NonNull
  public final ImageView colorImageview0;

  @NonNull
  public final ImageView colorImageview1;

  @NonNull
  public final ImageView colorImageview2;

  @NonNull
  public final ImageView colorImageview3;

  @NonNull
  public final ImageView colorImageview4;

  @NonNull
  public final ImageView colorImageview5;

  @NonNull
  public final ImageView genderImageview0;

  @NonNull
  public final ImageView genderImageview1;

  @NonNull
  public final ImageView genderImageview2;

  @NonNull
  public final ImageView genderImageview3;

  @NonNull
  public final ImageView genderImageview4;

  @NonNull
  public final ImageView genderImageview5;

  /**
   * Unlike the image and text fields, these six are typed as LinearLayout, so the views with these
   * IDs must be LinearLayouts for bind to succeed.
   */
  @NonNull
  public final LinearLayout mediaLayout0;

  @NonNull
  public final LinearLayout mediaLayout1;

  @NonNull
  public final LinearLayout mediaLayout2;

  @NonNull
  public final LinearLayout mediaLayout3;

  @NonNull
  public final LinearLayout mediaLayout4;

  @NonNull
  public final LinearLayout mediaLayout5;

  @NonNull
  public final TextView nameTextview0;

  @NonNull
  public final TextView nameTextview1;

  @NonNull
  public final TextView nameTextview2;

  @NonNull
  public final TextView nameTextview3;

  @NonNull
  public final TextView nameTextview4;

  @NonNull
  public final TextView nameTextview5;

  @NonNull
  public final ImageView photoImageview0;

  @NonNull
  public final ImageView photoImageview1;

  @NonNull
  public final ImageView photoImageview2;

  @NonNull
  public final ImageView photoImageview3;

  @NonNull
  public final ImageView photoImageview4;

  @NonNull
  public final ImageView photoImageview5;

  /**
   * Most parameters share the type ImageView, so a swapped argument in the call from bind compiles
   * silently; the order here must match that call exactly.
   */
  private ItemBlindMatdchChatVoiceMediaBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView colorImageview0, @NonNull ImageView colorImageview1,
      @NonNull ImageView colorImageview2, @NonNull ImageView colorImageview3,
      @NonNull ImageView colorImageview4, @NonNull ImageView colorImageview5,
      @NonNull ImageView genderImageview0, @NonNull ImageView genderImageview1,
      @NonNull ImageView genderImageview2, @NonNull ImageView genderImageview3,
      @NonNull ImageView genderImageview4, @NonNull ImageView genderImageview5,
      @NonNull LinearLayout mediaLayout0, @NonNull LinearLayout mediaLayout1,
      @NonNull LinearLayout mediaLayout2, @NonNull LinearLayout mediaLayout3,
      @NonNull LinearLayout mediaLayout4, @NonNull LinearLayout mediaLayout5,
      @NonNull TextView nameTextview0, @NonNull TextView nameTextview1,
      @NonNull TextView nameTextview2, @NonNull TextView nameTextview3,
      @NonNull TextView nameTextview4, @NonNull TextView nameTextview5,
      @NonNull ImageView photoImageview0, @NonNull ImageView photoImageview1,
      @NonNull ImageView photoImageview2, @NonNull ImageView photoImageview3,
      @NonNull ImageView photoImageview4, @NonNull ImageView photoImageview5) {
    this.rootView = rootView;
    this.colorImageview0 = colorImageview0;
    this.colorImageview1 = colorImageview1;
    this.colorImageview2 = colorImageview2;
    this.colorImageview3 = colorImageview3;
    this.colorImageview4 = colorImageview4;
    this.colorImageview5 = colorImageview5;
    this.genderImageview0 = genderImageview0;
    this.genderImageview1 = genderImageview1;
    this.genderImageview2 = genderImageview2;
    this.genderImageview3 = genderImageview3;
    this.genderImageview4 = genderImageview4;
    this.genderImageview5 = genderImageview5;
    this.mediaLayout0 = mediaLayout0;
    this.mediaLayout1 = mediaLayout1;
    this.mediaLayout2 = mediaLayout2;
    this.mediaLayout3 = mediaLayout3;
    this.mediaLayout4 = mediaLayout4;
    this.mediaLayout5 = mediaLayout5;
    this.nameTextview0 = nameTextview0;
    this.nameTextview1 = nameTextview1;
    this.nameTextview2 = nameTextview2;
    this.nameTextview3 = nameTextview3;
    this.nameTextview4 = nameTextview4;
    this.nameTextview5 = nameTextview5;
    this.photoImageview0 = photoImageview0;
    this.photoImageview1 = photoImageview1;
    this.photoImageview2 = photoImageview2;
    this.photoImageview3 = photoImageview3;
    this.photoImageview4 = photoImageview4;
    this.photoImageview5 = photoImageview5;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    // Returns the root view itself, the one that bind received and that holds every bound child.
    return rootView;
  }

  @NonNull
  public static ItemBlindMatdchChatVoiceMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's
    // layout attributes take effect only once some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindMatdchChatVoiceMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while the parent,
    // when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.item_blind_matdch_chat_voice_media, parent, false);
    if (attachToParent) {
      // Called directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even when the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBlindMatdchChatVoiceMediaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every failed lookup leaves this block through break, skipping the return and falling through
    // to the exception below.
    missingId: {
      // The ID is assigned before each lookup so that a break reports this exact ID, for example
      // color_imageview_0 when the first view is not found.
      id = R.id.color_imageview_0;
      // The result is cast to the declared type, so a view that has this ID but a different class
      // throws ClassCastException here instead of taking the break.
      ImageView colorImageview0 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview0 == null) {
        break missingId;
      }

      id = R.id.color_imageview_1;
      ImageView colorImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview1 == null) {
        break missingId;
      }

      id = R.id.color_imageview_2;
      ImageView colorImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview2 == null) {
        break missingId;
      }

      id = R.id.color_imageview_3;
      ImageView colorImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview3 == null) {
        break missingId;
      }

      id = R.id.color_imageview_4;
      ImageView colorImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview4 == null) {
        break missingId;
      }

      id = R.id.color_imageview_5;
      ImageView colorImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (colorImageview5 == null) {
        break missingId;
      }

      // Gender lookups run only after all six color views are found, so a missing gender view is
      // reported only when no color view is missing.
      id = R.id.gender_imageview_0;
      ImageView genderImageview0 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview0 == null) {
        break missingId;
      }

      id = R.id.gender_imageview_1;
      ImageView genderImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview1 == null) {
        break missingId;
      }

      id = R.id.gender_imageview_2;
      ImageView genderImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview2 == null) {
        break missingId;
      }

      id = R.id.gender_imageview_3;
      ImageView genderImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview3 == null) {
        break missingId;
      }

      id = R.id.gender_imageview_4;
      ImageView genderImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview4 == null) {
        break missingId;
      }

      id = R.id.gender_imageview_5;
      ImageView genderImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview5 == null) {
        break missingId;
      }

      // The media layouts are checked third, after every color and gender view has been found.
      id = R.id.media_layout_0;
      LinearLayout mediaLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout0 == null) {
        break missingId;
      }

      id = R.id.media_layout_1;
      LinearLayout mediaLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout1 == null) {
        break missingId;
      }

      id = R.id.media_layout_2;
      LinearLayout mediaLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout2 == null) {
        break missingId;
      }

      id = R.id.media_layout_3;
      LinearLayout mediaLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout3 == null) {
        break missingId;
      }

      id = R.id.media_layout_4;
      LinearLayout mediaLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout4 == null) {
        break missingId;
      }

      id = R.id.media_layout_5;
      LinearLayout mediaLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout5 == null) {
        break missingId;
      }

      // Name views come fourth in the fixed order, so the order of the lookups decides which
      // missing ID appears in the message.
      id = R.id.name_textview_0;
      TextView nameTextview0 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview0 == null) {
        break missingId;
      }

      id = R.id.name_textview_1;
      TextView nameTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview1 == null) {
        break missingId;
      }

      id = R.id.name_textview_2;
      TextView nameTextview2 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview2 == null) {
        break missingId;
      }

      id = R.id.name_textview_3;
      TextView nameTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview3 == null) {
        break missingId;
      }

      id = R.id.name_textview_4;
      TextView nameTextview4 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview4 == null) {
        break missingId;
      }

      id = R.id.name_textview_5;
      TextView nameTextview5 = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview5 == null) {
        break missingId;
      }

      // The photo views are last, and the sixth of them is the final required view before the
      // instance is built.
      id = R.id.photo_imageview_0;
      ImageView photoImageview0 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview0 == null) {
        break missingId;
      }

      id = R.id.photo_imageview_1;
      ImageView photoImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview1 == null) {
        break missingId;
      }

      id = R.id.photo_imageview_2;
      ImageView photoImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview2 == null) {
        break missingId;
      }

      id = R.id.photo_imageview_3;
      ImageView photoImageview3 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview3 == null) {
        break missingId;
      }

      id = R.id.photo_imageview_4;
      ImageView photoImageview4 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview4 == null) {
        break missingId;
      }

      id = R.id.photo_imageview_5;
      ImageView photoImageview5 = ViewBindings.findChildViewById(rootView, id);
      if (photoImageview5 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view, and the cast requires the root
      // itself to be a HorizontalScrollView.
      return new ItemBlindMatdchChatVoiceMediaBinding((HorizontalScrollView) rootView,
          colorImageview0, colorImageview1, colorImageview2, colorImageview3, colorImageview4,
          colorImageview5, genderImageview0, genderImageview1, genderImageview2, genderImageview3,
          genderImageview4, genderImageview5, mediaLayout0, mediaLayout1, mediaLayout2,
          mediaLayout3, mediaLayout4, mediaLayout5, nameTextview0, nameTextview1, nameTextview2,
          nameTextview3, nameTextview4, nameTextview5, photoImageview0, photoImageview1,
          photoImageview2, photoImageview3, photoImageview4, photoImageview5);
    }
    // Turns the numeric ID into its full resource name, so the message names the view and not just
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the resource that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
