/*
 * Gives typed, non-null access to the title, the pager and four login buttons under the
 * FrameLayout root of activity_login_branch. Only the parentless form of inflate exists, and it
 * hands the root straight to bind. bind looks up the ids from one array and keeps the results in a
 * parallel array. It then casts each slot to its field type when building the instance.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranex.meeff.kr.R;

/**
 * Holds typed references to the views of activity_login_branch: the onboarding pager and title,
 * and the four login buttons.
 */
public final class ActivityLoginBranchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView googleLoginTextView;

  @NonNull
  public final TextView appleLoginTextView;

  @NonNull
  public final TextView facebookLoginTextView;

  @NonNull
  public final TextView emailLoginTextView;

  private ActivityLoginBranchBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView,
      @NonNull ViewPager2 viewPager, @NonNull TextView googleLoginTextView,
      @NonNull TextView appleLoginTextView, @NonNull TextView facebookLoginTextView,
      @NonNull TextView emailLoginTextView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.viewPager = viewPager;
    this.googleLoginTextView = googleLoginTextView;
    this.appleLoginTextView = appleLoginTextView;
    this.facebookLoginTextView = facebookLoginTextView;
    this.emailLoginTextView = emailLoginTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return bind(inflater.inflate(R.layout.activity_login_branch, null, false));
  }

  @NonNull
  public static ActivityLoginBranchBinding bind(@NonNull View rootView) {
    // The order of ids fixes the views index used below: 0 is the title, 1 the pager, and 2 to 5
    // the four login buttons. Reordering this array without changing the constructor call
    // mismatches the casts.
    int[] ids = {R.id.title_textview, R.id.view_pager, R.id.google_login_textview,
        R.id.apple_login_textview, R.id.facebook_login_textview, R.id.email_login_textview};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Throws on the first absent id. For example, if view_pager is missing, only title_textview
      // has been looked up and the message names view_pager.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException when the found view, or the root, is not of the expected
    // class.
    return new ActivityLoginBranchBinding((FrameLayout) rootView, (TextView) views[0],
        (ViewPager2) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5]);
  }
}
