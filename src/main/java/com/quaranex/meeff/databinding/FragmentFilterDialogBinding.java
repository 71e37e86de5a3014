/*
 * Binds the fragment_filter_dialog layout. The root is a RelativeLayout holding top and bottom
 * containers, add-language, apply and cancel buttons, three checkboxes, a distance SeekBar and a
 * nationality Spinner. It also holds containers for age, languages and custom location, and four
 * labels. inflate builds the tree and passes the root to bind. bind resolves all seventeen ids in
 * order and returns a binding only when each view exists; otherwise it throws, naming the first
 * missing id.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class FragmentFilterDialogBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button btnAddLanguage;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox cbMyGender;

  @NonNull
  public final CheckBox cbNationalityExposure;

  @NonNull
  public final CheckBox cbYourGender;

  @NonNull
  public final RelativeLayout layoutAge;

  @NonNull
  public final LinearLayout layoutLanguages;

  @NonNull
  public final LinearLayout llCustomLocation;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final Spinner spinnerNationality;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCustomLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGenderNote;

  /**
   * Private, so only bind creates instances, and only after all seventeen lookups are non-null.
   * The binding keeps every view reachable for as long as the binding itself is referenced.
   */
  private FragmentFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull Button btnAddLanguage, @NonNull Button btnApply,
      @NonNull Button btnCancel, @NonNull CheckBox cbMyGender,
      @NonNull CheckBox cbNationalityExposure, @NonNull CheckBox cbYourGender,
      @NonNull RelativeLayout layoutAge, @NonNull LinearLayout layoutLanguages,
      @NonNull LinearLayout llCustomLocation, @NonNull SeekBar sbDistance,
      @NonNull Spinner spinnerNationality, @NonNull RelativeLayout top, @NonNull TextView tvAge,
      @NonNull TextView tvCustomLocation, @NonNull TextView tvDistance,
      @NonNull TextView tvGenderNote) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnAddLanguage = btnAddLanguage;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.cbMyGender = cbMyGender;
    this.cbNationalityExposure = cbNationalityExposure;
    this.cbYourGender = cbYourGender;
    this.layoutAge = layoutAge;
    this.layoutLanguages = layoutLanguages;
    this.llCustomLocation = llCustomLocation;
    this.sbDistance = sbDistance;
    this.spinnerNationality = spinnerNationality;
    this.top = top;
    this.tvAge = tvAge;
    this.tvCustomLocation = tvCustomLocation;
    this.tvDistance = tvDistance;
    this.tvGenderNote = tvGenderNote;
  }

  /**
   * The covariant return lets callers use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to produce layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root itself, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.fragment_filter_dialog, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottom first and tv_gender_note last, in the order of the fields. A layout missing
   * several views reports only the earliest in this order. If the root is not a RelativeLayout,
   * the final cast throws ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves this block before the return, and id still names the lookup that came back
    // null.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_add_language;
      Button btnAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLanguage == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cb_my_gender;
      CheckBox cbMyGender = ViewBindings.findChildViewById(rootView, id);
      if (cbMyGender == null) {
        break missingId;
      }

      id = R.id.cb_nationality_exposure;
      CheckBox cbNationalityExposure = ViewBindings.findChildViewById(rootView, id);
      if (cbNationalityExposure == null) {
        break missingId;
      }

      id = R.id.cb_your_gender;
      CheckBox cbYourGender = ViewBindings.findChildViewById(rootView, id);
      if (cbYourGender == null) {
        break missingId;
      }

      id = R.id.layout_age;
      RelativeLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_languages;
      LinearLayout layoutLanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.ll_custom_location;
      LinearLayout llCustomLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCustomLocation == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.spinner_nationality;
      Spinner spinnerNationality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNationality == null) {
        break missingId;
      }

      // The ids top and bottom are plain words, so they resolve to whatever R.id.top and
      // R.id.bottom name in this layout's resources.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_custom_location;
      TextView tvCustomLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomLocation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_gender_note;
      TextView tvGenderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNote == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views, so the constructor receives no
      // null.
      return new FragmentFilterDialogBinding((RelativeLayout) rootView, bottom, btnAddLanguage,
          btnApply, btnCancel, cbMyGender, cbNationalityExposure, cbYourGender, layoutAge,
          layoutLanguages, llCustomLocation, sbDistance, spinnerNationality, top, tvAge,
          tvCustomLocation, tvDistance, tvGenderNote);
    }
    // Example: if tv_gender_note is absent, sixteen lookups pass and id equals
    // R.id.tv_gender_note. getResourceName turns it into a name of the form
    // package:id/tv_gender_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
