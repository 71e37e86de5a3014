/*
 * Holds the dialog_report_more_layout layout's root and its one EditText. The inflate overloads
 * build the tree and call bind, which requires that single view and otherwise throws with its
 * resource name.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogReportMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dataEdittext;

  private DialogReportMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dataEdittext) {
    this.rootView = rootView;
    this.dataEdittext = dataEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null; with true it must not be, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_report_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMoreLayoutBinding bind(@NonNull View rootView) {
    // One lookup needs no labeled block; id is kept in a local only so the error message can name
    // it.
    int id = R.id.data_edittext;
    EditText dataEdittext = ViewBindings.findChildViewById(rootView, id);
    if (dataEdittext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The EditText is non-null here, so the field's non-null rule holds; the cast requires a
    // LinearLayout root.
    return new DialogReportMoreLayoutBinding((LinearLayout) rootView, dataEdittext);
  }
}
