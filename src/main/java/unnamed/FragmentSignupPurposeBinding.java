/*
 * Binds the sign-up purpose layout: back and next labels, six purpose labels numbered 0 to 5, and
 * a step progress bar. inflate builds the tree from R.layout.fragment_signup_purpose and hands it
 * to bind. bind looks up all nine children in array order and throws on the first absent one. The
 * constructor is private, so every instance has passed that check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.kr.R;

/** View binding of fragment_signup_purpose: up to six purpose choices with back and next. */
public final class FragmentSignupPurposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.back_textview, just as nextTextview comes from R.id.next_textview.
   */
  @NonNull
  public final TextView backTextview;

  @NonNull
  public final TextView nextTextview;

  @NonNull
  public final TextView purpose0Textview;

  @NonNull
  public final TextView purpose1Textview;

  @NonNull
  public final TextView purpose2Textview;

  @NonNull
  public final TextView purpose3Textview;

  @NonNull
  public final TextView purpose4Textview;

  @NonNull
  public final TextView purpose5Textview;

  @NonNull
  public final ProgressBar stepProgressbar;

  private FragmentSignupPurposeBinding(@NonNull LinearLayout rootView, @NonNull TextView backTextview, @NonNull TextView nextTextview, @NonNull TextView purpose0Textview, @NonNull TextView purpose1Textview, @NonNull TextView purpose2Textview, @NonNull TextView purpose3Textview, @NonNull TextView purpose4Textview, @NonNull TextView purpose5Textview, @NonNull ProgressBar stepProgressbar) {
    this.rootView = rootView;
    this.backTextview = backTextview;
    this.nextTextview = nextTextview;
    this.purpose0Textview = purpose0Textview;
    this.purpose1Textview = purpose1Textview;
    this.purpose2Textview = purpose2Textview;
    this.purpose3Textview = purpose3Textview;
    this.purpose4Textview = purpose4Textview;
    this.purpose5Textview = purpose5Textview;
    this.stepProgressbar = stepProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false keeps the returned view the layout root that bind casts to LinearLayout; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentSignupPurposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupPurposeBinding bind(@NonNull View rootView) {
    // Index order must match the constructor: 0 is back, 1 is next, 2 to 7 are purpose0 to
    // purpose5, and 8 is the progress bar. So purpose3_textview at index 5 becomes
    // purpose3Textview.
    int[] ids = {R.id.back_textview, R.id.next_textview, R.id.purpose0_textview, R.id.purpose1_textview, R.id.purpose2_textview, R.id.purpose3_textview, R.id.purpose4_textview, R.id.purpose5_textview, R.id.step_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // All six purpose views are required, so the layout must contain all six even if fewer are
      // shown.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts follow the array positions; the root must be a LinearLayout or this throws
    // ClassCastException.
    return new FragmentSignupPurposeBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (ProgressBar) views[8]);
  }
}
