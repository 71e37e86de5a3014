/*
 * Inflates fragment_register_language_first and binds its five required views by id, failing as
 * soon as one is missing. Both inflate methods go through bind. bind checks the ids in array order
 * and throws a NullPointerException naming the first one it cannot find. The views array is filled
 * in that same order, so the constructor call reads them back by index.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.kr.R;

/** View binding of fragment_register_language_first: a searchable list with back and next. */
public final class RegisterLanguageFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTextView;

  @NonNull
  public final TextView nextTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ProgressBar stepProgressBar;

  private RegisterLanguageFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView backTextView, @NonNull TextView nextTextView, @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText, @NonNull ProgressBar stepProgressBar) {
    this.rootView = rootView;
    this.backTextView = backTextView;
    this.nextTextView = nextTextView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.stepProgressBar = stepProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLanguageFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's XML layout params until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLanguageFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and added by hand when asked. That way bind
    // receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_register_language_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLanguageFirstBinding bind(@NonNull View rootView) {
    // This order fixes the indices used in the constructor call: 0 back, 1 next, 2 list, 3 search
    // and 4 progress bar. Adding an id means updating both places.
    int[] ids = {R.id.back_text_view, R.id.next_text_view, R.id.recycler_view, R.id.search_edit_text, R.id.step_progress_bar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root is cast to LinearLayout, so the layout's root element must be one.
    return new RegisterLanguageFirstBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (RecyclerView) views[2], (EditText) views[3], (ProgressBar) views[4]);
  }
}
