/*
 * Holds the dialog_facetalk_filter layout's root and seven of its child views, so dialog code can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind resolves each required id in a fixed order and either builds the binding or
 * throws. The constructor is private, so bind is the only source of instances, and every public
 * field is non-null once one exists.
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

public final class DialogFacetalkFilterBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to LinearLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextview;

  @NonNull
  public final TextView confirmTextview;

  @NonNull
  public final LinearLayout genderAllLayout;

  @NonNull
  public final LinearLayout genderFemaleLayout;

  @NonNull
  public final LinearLayout genderMaleLayout;

  @NonNull
  public final TextView priceFemaleTextview;

  @NonNull
  public final TextView priceMaleTextview;

  private DialogFacetalkFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextview, @NonNull TextView confirmTextview,
      @NonNull LinearLayout genderAllLayout, @NonNull LinearLayout genderFemaleLayout,
      @NonNull LinearLayout genderMaleLayout, @NonNull TextView priceFemaleTextview,
      @NonNull TextView priceMaleTextview) {
    this.rootView = rootView;
    this.cancelTextview = cancelTextview;
    this.confirmTextview = confirmTextview;
    this.genderAllLayout = genderAllLayout;
    this.genderFemaleLayout = genderFemaleLayout;
    this.genderMaleLayout = genderMaleLayout;
    this.priceFemaleTextview = priceFemaleTextview;
    this.priceMaleTextview = priceMaleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacetalkFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacetalkFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout's own root instead of parent,
    // while parent still supplies layout params; attachToParent true needs a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_facetalk_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacetalkFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out here, skipping the return with id still set to that view; lookups
    // run in field order, so if confirm_textview and price_male_textview were both absent, the
    // message names confirm_textview.
    missingId: {
      id = R.id.cancel_textview;
      TextView cancelTextview = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextview == null) {
        break missingId;
      }

      id = R.id.confirm_textview;
      TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextview == null) {
        break missingId;
      }

      id = R.id.gender_all_layout;
      LinearLayout genderAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderAllLayout == null) {
        break missingId;
      }

      id = R.id.gender_female_layout;
      LinearLayout genderFemaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderFemaleLayout == null) {
        break missingId;
      }

      id = R.id.gender_male_layout;
      LinearLayout genderMaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderMaleLayout == null) {
        break missingId;
      }

      id = R.id.price_female_textview;
      TextView priceFemaleTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceFemaleTextview == null) {
        break missingId;
      }

      id = R.id.price_male_textview;
      TextView priceMaleTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceMaleTextview == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogFacetalkFilterBinding((LinearLayout) rootView, cancelTextview,
          confirmTextview, genderAllLayout, genderFemaleLayout, genderMaleLayout,
          priceFemaleTextview, priceMaleTextview);
    }
    // getResourceName renders the numeric id as package:type/entry text, so the message ends in
    // :id/cancel_textview when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
