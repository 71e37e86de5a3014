/*
 * Binds the two button TextViews and the nighPushCheckBox CheckBox of the dialog_app_terms_push
 * layout under a LinearLayout root. Either inflate overload inflates the layout and delegates to
 * bind. bind checks the three ids in order and builds the binding only if all are found. Otherwise
 * it throws with the resource name of the first missing id.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;

public final class DialogAppTermsPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView negativeButton;

  /**
   * The binding holds only a reference to this CheckBox, so its checked state must be read from
   * the view itself.
   */
  @NonNull
  public final CheckBox nighPushCheckBox;

  @NonNull
  public final TextView positiveButton;

  /**
   * Private, and called only from bind with three non-null views.
   */
  private DialogAppTermsPushBinding(@NonNull LinearLayout rootView,
      @NonNull TextView negativeButton, @NonNull CheckBox nighPushCheckBox,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.nighPushCheckBox = nighPushCheckBox;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppTermsPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogAppTermsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is added to parent at most once, just below.
    View root = inflater.inflate(R.layout.dialog_app_terms_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppTermsPushBinding bind(@NonNull View rootView) {
    int id;
    // If R.id.nighPushCheckBox is missing, the block breaks with id set to it after negativeButton
    // was found, and positiveButton is never looked up.
    missingId: {
      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.nighPushCheckBox;
      CheckBox nighPushCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nighPushCheckBox == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, or ClassCastException is thrown.
      return new DialogAppTermsPushBinding((LinearLayout) rootView, negativeButton,
          nighPushCheckBox, positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
