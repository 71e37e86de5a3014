/*
 * Binds the eight id-bearing views of the dialog_facetalk_choice layout, under a FrameLayout root,
 * to public final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks the ids up one by one in a fixed order, stops at the first one it cannot find and throws
 * with that id's resource name. Because only bind reaches the private constructor, a binding
 * always has all eight views.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogFacetalkChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is set from the R.id of the matching name. The types differ: two ImageView, one
   * CheckBox and five TextView.
   */
  @NonNull
  public final ImageView backgroundImageview;

  /**
   * The only CheckBox here. Its checked state lives in the view, not in the binding.
   */
  @NonNull
  public final CheckBox blockCheckbox;

  @NonNull
  public final TextView flagTextview;

  @NonNull
  public final TextView languageTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final TextView skipTextview;

  @NonNull
  public final TextView startTextview;

  /**
   * Looked up by R.id.top_left_imageview, the same id DialogFacetalkExceptionBinding uses. Each
   * binding resolves it only under its own root.
   */
  @NonNull
  public final ImageView topLeftImageview;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only non-null views.
   */
  private DialogFacetalkChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageview, @NonNull CheckBox blockCheckbox,
      @NonNull TextView flagTextview, @NonNull TextView languageTextview,
      @NonNull TextView nameTextview, @NonNull TextView skipTextview,
      @NonNull TextView startTextview, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.backgroundImageview = backgroundImageview;
    this.blockCheckbox = blockCheckbox;
    this.flagTextview = flagTextview;
    this.languageTextview = languageTextview;
    this.nameTextview = nameTextview;
    this.skipTextview = skipTextview;
    this.startTextview = startTextview;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached, with no layout params from a
   * parent.
   */
  @NonNull
  public static DialogFacetalkChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogFacetalkChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching is done separately
    // below, once.
    View root = inflater.inflate(R.layout.dialog_facetalk_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacetalkChoiceBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id naming the failed lookup. Later ids
    // are not checked.
    missingId: {
      id = R.id.background_imageview;
      ImageView backgroundImageview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageview == null) {
        break missingId;
      }

      id = R.id.block_checkbox;
      CheckBox blockCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockCheckbox == null) {
        break missingId;
      }

      id = R.id.flag_textview;
      TextView flagTextview = ViewBindings.findChildViewById(rootView, id);
      if (flagTextview == null) {
        break missingId;
      }

      id = R.id.language_textview;
      TextView languageTextview = ViewBindings.findChildViewById(rootView, id);
      if (languageTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.skip_textview;
      // For example, if R.id.skip_textview is missing after the first five lookups succeed, id
      // holds it and start_textview and top_left_imageview are never looked up.
      TextView skipTextview = ViewBindings.findChildViewById(rootView, id);
      if (skipTextview == null) {
        break missingId;
      }

      id = R.id.start_textview;
      TextView startTextview = ViewBindings.findChildViewById(rootView, id);
      if (startTextview == null) {
        break missingId;
      }

      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all eight
      // views were found.
      return new DialogFacetalkChoiceBinding((FrameLayout) rootView, backgroundImageview,
          blockCheckbox, flagTextview, languageTextview, nameTextview, skipTextview, startTextview,
          topLeftImageview);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, which keeps every field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
