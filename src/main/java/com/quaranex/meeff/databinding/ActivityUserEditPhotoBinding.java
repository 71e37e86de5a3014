/*
 * Holds direct references to the views with ids in the activity_user_edit_photo layout, so callers
 * read fields instead of searching the view tree. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or they call bind on a view they
 * already inflated. bind looks up twenty-one child ids in a fixed order. It either builds the
 * binding from all of them or throws, naming the first id it could not find. The constructor is
 * private and only bind calls it, so every public field is non-null once an instance exists.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

/**
 * All fields are final and set once in the constructor. The binding keeps no other state, and the
 * references stay fixed even if the view tree changes after binding.
 */
public final class ActivityUserEditPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the root with the matching R.id. For example,
   * actionbarBottom comes from R.id.actionbar_bottom and btnBack from R.id.btn_back.
   */
  @NonNull
  public final View actionbarBottom;

  /**
   * bg1 to bg5 and img1 to img5 are ImageView, and btn1 to btn5 are Button. bind checks each of
   * these groups in ascending number order.
   */
  @NonNull
  public final ImageView bg1;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bg3;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final ImageView bg5;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * here as null.
   */
  private ActivityUserEditPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarBottom, @NonNull ImageView bg1, @NonNull ImageView bg2,
      @NonNull ImageView bg3, @NonNull ImageView bg4, @NonNull ImageView bg5,
      @NonNull RelativeLayout bottom, @NonNull Button btn1, @NonNull Button btn2,
      @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull ImageButton btnBack,
      @NonNull Button btnSubmit, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull LinearLayout llayout, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.actionbarBottom = actionbarBottom;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.bottom = bottom;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.llayout = llayout;
    this.top = top;
  }

  /**
   * Returns the same RelativeLayout that bind received, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no layout params from a parent,
   * and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityUserEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityUserEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's layout params from parent
    // without attaching it. The attach then happens once, below, before bind runs.
    View root = inflater.inflate(R.layout.activity_user_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Otherwise the cast in the return throws ClassCastException,
   * even after all lookups succeed.
   */
  @NonNull
  public static ActivityUserEditPhotoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block, skips the return and falls to the throw below. The first
    // missing view ends the search, so later ids are not checked.
    missingId: {
      id = R.id.actionbar_bottom;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // triggers the break.
      View actionbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottom == null) {
        break missingId;
      }

      id = R.id.bg1;
      ImageView bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      ImageView bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      ImageView bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.bg5;
      ImageView bg5 = ViewBindings.findChildViewById(rootView, id);
      if (bg5 == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.llayout;
      LinearLayout llayout = ViewBindings.findChildViewById(rootView, id);
      if (llayout == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Every lookup has succeeded by now, so all twenty-one arguments are non-null.
      return new ActivityUserEditPhotoBinding((RelativeLayout) rootView, actionbarBottom, bg1, bg2,
          bg3, bg4, bg5, bottom, btn1, btn2, btn3, btn4, btn5, btnBack, btnSubmit, img1, img2, img3,
          img4, img5, llayout, top);
    }
    // Example: if R.id.bg1 and R.id.bg2 resolve but R.id.bg3 returns null, id still equals
    // R.id.bg3, so the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning a partial binding, which keeps every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
