/*
 * Holds typed references to the personal colour registration screen's views, found once so callers
 * never have to search by id. Both inflate overloads end in bind, which looks up eighteen ids in a
 * fixed order and builds the binding from the resulting array, with the root cast to LinearLayout.
 * Every field is non-null because bind throws before construction when any view is missing.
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

/** View binding of fragment_register_personal_color: the photo preview over the chosen colour and the twelve colour choices. */
public final class PersonalColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTextview;

  @NonNull
  public final ImageView bottomColorImageview;

  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final ImageView color9;

  @NonNull
  public final ImageView color10;

  @NonNull
  public final ImageView color11;

  @NonNull
  public final ImageView color12;

  @NonNull
  public final ImageView gradientImageview;

  @NonNull
  public final TextView nextTextview;

  @NonNull
  public final ImageView photoImageview;

  @NonNull
  public final ProgressBar stepProgressbar;

  /**
   * Private, so a binding can only come from bind after all eighteen views were found.
   */
  private PersonalColorBinding(@NonNull LinearLayout rootView, @NonNull TextView backTextview, @NonNull ImageView bottomColorImageview, @NonNull ImageView color1, @NonNull ImageView color2, @NonNull ImageView color3, @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6, @NonNull ImageView color7, @NonNull ImageView color8, @NonNull ImageView color9, @NonNull ImageView color10, @NonNull ImageView color11, @NonNull ImageView color12, @NonNull ImageView gradientImageview, @NonNull TextView nextTextview, @NonNull ImageView photoImageview, @NonNull ProgressBar stepProgressbar) {
    this.rootView = rootView;
    this.backTextview = backTextview;
    this.bottomColorImageview = bottomColorImageview;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.color10 = color10;
    this.color11 = color11;
    this.color12 = color12;
    this.gradientImageview = gradientImageview;
    this.nextTextview = nextTextview;
    this.photoImageview = photoImageview;
    this.stepProgressbar = stepProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps root as the inflated layout itself.
    // Inflating with attach true would return the parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_register_personal_color, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalColorBinding bind(@NonNull View rootView) {
    // Position in ids fixes position in views: 0 is back_textview, 1 is bottom_color_imageview, 2
    // to 13 are color1 to color12, 14 is gradient_imageview, 15 is next_textview, 16 is
    // photo_imageview and 17 is step_progressbar.
    int[] ids = {R.id.back_textview, R.id.bottom_color_imageview, R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6, R.id.color7, R.id.color8, R.id.color9, R.id.color10, R.id.color11, R.id.color12, R.id.gradient_imageview, R.id.next_textview, R.id.photo_imageview, R.id.step_progressbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing view stops the loop. For example, a layout without color7 fails at i =
      // 8, and the message ends with color7's resource name.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast assumes the view found for that id has the declared widget type; a different
    // widget throws ClassCastException here.
    return new PersonalColorBinding((LinearLayout) rootView, (TextView) views[0], (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9], (ImageView) views[10], (ImageView) views[11], (ImageView) views[12], (ImageView) views[13], (ImageView) views[14], (TextView) views[15], (ImageView) views[16], (ProgressBar) views[17]);
  }
}
