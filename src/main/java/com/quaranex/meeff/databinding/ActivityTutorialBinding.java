/*
 * Gives typed, non-null access to the skip text, the ViewPager2 and the Material TabLayout under
 * the LinearLayout root of activity_tutorial. Both inflate methods pass the inflated root to bind.
 * bind looks up the three ids in order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.quaranex.meeff.R;

/**
 * The views of the activity_tutorial layout that the callers of ActivityTutorialBinding use.
 */
public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skipTextview;

  @NonNull
  public final ViewPager2 viewpager2;

  @NonNull
  public final TabLayout indicator;

  private ActivityTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skipTextview,
      @NonNull ViewPager2 viewpager2,
      @NonNull TabLayout indicator) {
    this.rootView = rootView;
    this.skipTextview = skipTextview;
    this.viewpager2 = viewpager2;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // A true attachToParent with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id for the error message. For example, if viewpager2 is missing,
    // indicator is never searched and the message names viewpager2.
    int id;
    missingId: {
      id = R.id.skip_textview;
      TextView skipTextview = ViewBindings.findChildViewById(rootView, id);
      if (skipTextview == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      id = R.id.indicator;
      // A view under indicator that is not a TabLayout throws ClassCastException on this
      // assignment.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new ActivityTutorialBinding((LinearLayout) rootView, skipTextview, viewpager2, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
