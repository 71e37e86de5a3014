/*
 * Holds typed references to the views of the fragment_quest layout: a ruby label, a title text and
 * image, a total progress bar and two linear layouts. The root must be a LinearLayout. Either
 * inflate overload inflates the layout and hands the root to bind, which resolves all six children
 * by id and throws on the first one it cannot find.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.R;

public final class FragmentQuestBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so this field is only ever set to the
   * layout's own root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rubyTextview;

  @NonNull
  public final ImageView titleImageview;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ProgressBar totalProgressbar;

  @NonNull
  public final LinearLayout weeklyConatiner;

  @NonNull
  public final LinearLayout weeklyLayout;

  private FragmentQuestBinding(@NonNull LinearLayout rootView, @NonNull TextView rubyTextview,
      @NonNull ImageView titleImageview, @NonNull TextView titleTextview,
      @NonNull ProgressBar totalProgressbar, @NonNull LinearLayout weeklyConatiner,
      @NonNull LinearLayout weeklyLayout) {
    this.rootView = rootView;
    this.rubyTextview = rubyTextview;
    this.titleImageview = titleImageview;
    this.titleTextview = titleTextview;
    this.totalProgressbar = totalProgressbar;
    this.weeklyConatiner = weeklyConatiner;
    this.weeklyLayout = weeklyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout parameters without adding
    // the view. Adding is done by hand below, so a null parent combined with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the lookup that failed can still be reported after the
    // break.
    int id;
    // Lookups run in field order and stop at the first null. The constructor runs only when all
    // six views exist, so a partly filled binding is never returned.
    missingId: {
      id = R.id.ruby_textview;
      TextView rubyTextview = rootView.findViewById(id);
      if (rubyTextview == null) {
        break missingId;
      }

      id = R.id.title_imageview;
      ImageView titleImageview = rootView.findViewById(id);
      if (titleImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.total_progressbar;
      ProgressBar totalProgressbar = rootView.findViewById(id);
      if (totalProgressbar == null) {
        break missingId;
      }

      id = R.id.weekly_conatiner;
      LinearLayout weeklyConatiner = rootView.findViewById(id);
      if (weeklyConatiner == null) {
        break missingId;
      }

      id = R.id.weekly_layout;
      LinearLayout weeklyLayout = rootView.findViewById(id);
      if (weeklyLayout == null) {
        break missingId;
      }

      return new FragmentQuestBinding((LinearLayout) rootView, rubyTextview, titleImageview,
          titleTextview, totalProgressbar, weeklyConatiner, weeklyLayout);
    }
    // The numeric id is turned into its resource name, so the message names the missing view. For
    // example, if weekly_layout alone is absent, the first five lookups pass and the message
    // carries weekly_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
