/*
 * Holds the dialog_layout_completed_attendance layout's root and its single confirm text view. The
 * inflate overloads build the view tree and pass the root to bind, which needs only one lookup and
 * so checks it directly rather than through a labeled block.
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

public final class DialogLayoutCompletedAttendanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTextview;

  private DialogLayoutCompletedAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTextview) {
    this.rootView = rootView;
    this.confirmTextview = confirmTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCompletedAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCompletedAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the layout take parent's layout params while the
    // returned View stays the layout root.
    View root = inflater.inflate(R.layout.dialog_layout_completed_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCompletedAttendanceBinding bind(@NonNull View rootView) {
    int id = R.id.confirm_textview;
    TextView confirmTextview = ViewBindings.findChildViewById(rootView, id);
    // With one required view, a null here means the layout lacks confirm_textview; the message
    // carries its resource name.
    if (confirmTextview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a LinearLayout.
    return new DialogLayoutCompletedAttendanceBinding((LinearLayout) rootView, confirmTextview);
  }
}
