/*
 * Holds the purpose detail dialog's root frame and six text views in public final fields, each set
 * once by the constructor; getRoot hands back the frame.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of dialog_register_purpose_detail that PurposeDetailDialog uses. */
public final class RegisterPurposeDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView closeTextView;
    public final TextView confirmTextView;
    /**
     * The four purpose views are numbered 0 to 3 in field order, and the constructor takes them in
     * that same order. Because they are all TextViews, swapping two arguments wires the wrong
     * views without any compile error.
     */
    public final TextView purpose0TextView;
    public final TextView purpose1TextView;
    public final TextView purpose2TextView;
    public final TextView purpose3TextView;

    public RegisterPurposeDetailBinding(FrameLayout root, TextView closeTextView, TextView confirmTextView, TextView purpose0TextView,
                                        TextView purpose1TextView, TextView purpose2TextView, TextView purpose3TextView) {
        this.root = root;
        this.closeTextView = closeTextView;
        this.confirmTextView = confirmTextView;
        this.purpose0TextView = purpose0TextView;
        this.purpose1TextView = purpose1TextView;
        this.purpose2TextView = purpose2TextView;
        this.purpose3TextView = purpose3TextView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
