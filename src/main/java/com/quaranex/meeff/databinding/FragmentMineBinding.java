/*
 * Holds typed references to the views of the fragment_mine layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate that layout and pass the root to bind. bind looks
 * up each required child by id, builds the binding only when all five are found, and otherwise
 * throws with the name of the first missing id.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quaranex.meeff.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the bound layout: bind casts whatever view it is given to LinearLayout, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView firstCardview;

  @NonNull
  public final TextView rubyTextview;

  @NonNull
  public final CardView secondCardview;

  @NonNull
  public final CardView thirdCardview;

  @NonNull
  public final TextView thirdTextview;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CardView firstCardview,
      @NonNull TextView rubyTextview, @NonNull CardView secondCardview,
      @NonNull CardView thirdCardview, @NonNull TextView thirdTextview) {
    this.rootView = rootView;
    this.firstCardview = firstCardview;
    this.rubyTextview = rubyTextview;
    this.secondCardview = secondCardview;
    this.thirdCardview = thirdCardview;
    this.thirdTextview = thirdTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the missing view.
    // For example, if second_cardview is absent, the first two lookups succeed and the exception
    // message carries that id's resource name.
    int id;
    missingId: {
      id = R.id.first_cardview;
      CardView firstCardview = rootView.findViewById(id);
      if (firstCardview == null) {
        break missingId;
      }

      id = R.id.ruby_textview;
      TextView rubyTextview = rootView.findViewById(id);
      if (rubyTextview == null) {
        break missingId;
      }

      id = R.id.second_cardview;
      CardView secondCardview = rootView.findViewById(id);
      if (secondCardview == null) {
        break missingId;
      }

      id = R.id.third_cardview;
      CardView thirdCardview = rootView.findViewById(id);
      if (thirdCardview == null) {
        break missingId;
      }

      id = R.id.third_textview;
      TextView thirdTextview = rootView.findViewById(id);
      if (thirdTextview == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, firstCardview, rubyTextview,
          secondCardview, thirdCardview, thirdTextview);
    }
    // This line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
