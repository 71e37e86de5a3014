/*
 * View binding for an in-use list item. bind looks up four child views by id in a fixed order,
 * builds the binding, and fails on the first view that is missing.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranex.meeff.kr.R;

public final class InUseItemBinding {


    public final ImageView inUseIcon;
    public final LinearLayout inUseLayout;
    public final TextView inUseName;
    public final TextView inUseTime;


    public static InUseItemBinding bind(View v) {
        // inUseIcon is reused to hold the id being looked up at each step, so after a miss it
        // names the missing view. For example, if the time text view is absent, it still holds
        // in_use_time_textview when the error is raised.
        int inUseIcon = R.id.in_use_icon_imageview;
        ImageView imgInUseIcon = (ImageView) ViewFinder.findById(inUseIcon, v);
        if (imgInUseIcon != null) {
            inUseIcon = R.id.in_use_name_textview;
            TextView inUseName = (TextView) ViewFinder.findById(inUseIcon, v);
            if (inUseName != null) {
                inUseIcon = R.id.in_use_time_textview;
                TextView inUseTime = (TextView) ViewFinder.findById(inUseIcon, v);
                if (inUseTime != null) {
                    inUseIcon = R.id.in_use_view_layout;
                    LinearLayout linearInUseLayout = (LinearLayout) ViewFinder.findById(inUseIcon, v);
                    if (linearInUseLayout != null) {
                        // The cast requires the root view to be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) v;
                        InUseItemBinding binding = new InUseItemBinding(imgInUseIcon, linearInUseLayout, inUseName, inUseTime);
                        return binding;
                    }
                }
            }
        }
        // Every missing view ends here, and the message carries the resource name of the id that
        // failed.
        ErrorReporter3.fail(
                "Missing required view with ID: ".concat(
                        v.getResources().getResourceName(inUseIcon)
                )
        );
        // Reached only if ErrorReporter3.fail returns instead of throwing.
        return null;
    }

    /**
     * The parameter order is icon, layout, name, time, which differs from the lookup order in
     * bind.
     */
    public InUseItemBinding(ImageView inUseIcon, LinearLayout inUseLayout, TextView inUseName, TextView inUseTime) {
        super();
        this.inUseIcon = inUseIcon;
        this.inUseName = inUseName;
        this.inUseTime = inUseTime;
        this.inUseLayout = inUseLayout;
    }
}
