/*
 * Inflates the progress dialog layout and keeps its root and its indicator image. The constructor
 * is private, so inflate is the only way to create one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.quaranex.meeff.kr.R;

/** The views of ao_dialog_progress: its root and the indicator image. */
public final class ProgressBinding {
    public final View root;
    public final ImageView indicator;

    private ProgressBinding(View root, ImageView indicator) {
        this.root = root;
        this.indicator = indicator;
    }

    public static ProgressBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent and false, so the root is not attached to
        // anything.
        View root = inflater.inflate(R.layout.ao_dialog_progress, null, false);
        ImageView indicator = (ImageView) ViewFinder.find(R.id.ao_progress_indicator, root);
        // A missing indicator fails at once with its resource name, instead of causing a null
        // dereference later.
        if (indicator == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.ao_progress_indicator));
        }
        return new ProgressBinding(root, indicator);
    }
}
