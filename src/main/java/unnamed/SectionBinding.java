/*
 * Holds views already found elsewhere for one basic info row: the constructor takes all eight as
 * given, and the binding does no inflation or lookup itself. getRoot returns the outer layout for
 * the caller to attach.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of the profile detail's basic info row (item_user_basic_info_view): education, height and job, each with its divider line. */
public final class SectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final View educationLine;
    public final TextView educationText;
    public final View heightLine;
    public final TextView heightText;
    public final View jobLine;
    public final TextView jobText;
    public final LinearLayout mainLayout;

    /**
     * Each field is final and set once here; no argument is checked, so nulls are stored as
     * passed.
     */
    public SectionBinding(LinearLayout root, View educationLine, TextView educationText, View heightLine, TextView heightText,
                          View jobLine, TextView jobText, LinearLayout mainLayout) {
        this.root = root;
        this.educationLine = educationLine;
        this.educationText = educationText;
        this.heightLine = heightLine;
        this.heightText = heightText;
        this.jobLine = jobLine;
        this.jobText = jobText;
        this.mainLayout = mainLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
