/*
 * Binds the language registration layout: five numbered rows of add, interest and level labels,
 * each with a delete icon and a row container, plus back, next and a step progress bar. inflate
 * creates the tree from R.layout.fragment_register_language_interest. bind then resolves all 28
 * children through ViewBindings.findChildViewById and stops at the first that is absent. The found
 * views are cast by array position into the private constructor, so the id array and the
 * constructor arguments must stay in exactly the same order.
 */
package unnamed;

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
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.kr.R;

/** View binding of fragment_register_language_interest: five language rows (add, name, level, delete) with back and next. */
public final class FragmentRegisterLanguageInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add1;

  @NonNull
  public final TextView add2;

  @NonNull
  public final TextView add3;

  @NonNull
  public final TextView add4;

  @NonNull
  public final TextView add5;

  /**
   * Filled from R.id.back_textview; the field name and the id differ.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final TextView interest1;

  @NonNull
  public final TextView interest2;

  @NonNull
  public final TextView interest3;

  @NonNull
  public final TextView interest4;

  @NonNull
  public final TextView interest5;

  @NonNull
  public final LinearLayout language1;

  @NonNull
  public final LinearLayout language2;

  @NonNull
  public final LinearLayout language3;

  @NonNull
  public final LinearLayout language4;

  @NonNull
  public final LinearLayout language5;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final TextView level5;

  /**
   * Filled from R.id.next_textview.
   */
  @NonNull
  public final TextView next;

  /**
   * Filled from R.id.step_progressbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private: instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentRegisterLanguageInterestBinding(@NonNull LinearLayout rootView, @NonNull TextView add1, @NonNull TextView add2, @NonNull TextView add3, @NonNull TextView add4, @NonNull TextView add5, @NonNull TextView back, @NonNull ImageView delete1, @NonNull ImageView delete2, @NonNull ImageView delete3, @NonNull ImageView delete4, @NonNull ImageView delete5, @NonNull TextView interest1, @NonNull TextView interest2, @NonNull TextView interest3, @NonNull TextView interest4, @NonNull TextView interest5, @NonNull LinearLayout language1, @NonNull LinearLayout language2, @NonNull LinearLayout language3, @NonNull LinearLayout language4, @NonNull LinearLayout language5, @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4, @NonNull TextView level5, @NonNull TextView next, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.add1 = add1;
    this.add2 = add2;
    this.add3 = add3;
    this.add4 = add4;
    this.add5 = add5;
    this.back = back;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.interest1 = interest1;
    this.interest2 = interest2;
    this.interest3 = interest3;
    this.interest4 = interest4;
    this.interest5 = interest5;
    this.language1 = language1;
    this.language2 = language2;
    this.language3 = language3;
    this.language4 = language4;
    this.language5 = language5;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.next = next;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLanguageInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterLanguageInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's LinearLayout root, which bind casts;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_register_language_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterLanguageInterestBinding bind(@NonNull View rootView) {
    // Order is the contract: index i feeds the constructor argument i+1 after rootView. Index 5 is
    // back_textview and becomes back; index 27 is step_progressbar and becomes progressBar.
    // Inserting an id shifts every later index in the constructor call.
    int[] ids = {R.id.add1, R.id.add2, R.id.add3, R.id.add4, R.id.add5, R.id.back_textview, R.id.delete1, R.id.delete2, R.id.delete3, R.id.delete4, R.id.delete5, R.id.interest1, R.id.interest2, R.id.interest3, R.id.interest4, R.id.interest5, R.id.language1, R.id.language2, R.id.language3, R.id.language4, R.id.language5, R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.next_textview, R.id.step_progressbar};
    // Sized from ids, so the loop and the array always have the same length.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Fails fast: later ids are not looked up, so the message names only the first missing view
      // in array order.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast must match the view type at that index, or it throws ClassCastException here
    // rather than the NullPointerException above. The root must also be a LinearLayout.
    return new FragmentRegisterLanguageInterestBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (TextView) views[14], (TextView) views[15], (LinearLayout) views[16], (LinearLayout) views[17], (LinearLayout) views[18], (LinearLayout) views[19], (LinearLayout) views[20], (TextView) views[21], (TextView) views[22], (TextView) views[23], (TextView) views[24], (TextView) views[25], (TextView) views[26], (ProgressBar) views[27]);
  }
}
