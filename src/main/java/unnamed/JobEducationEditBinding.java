/*
 * Holds views handed in by its caller and does no lookup or inflation of its own: a root frame,
 * close and done controls, and one flexbox container each for education and job entries. getRoot
 * gives the frame back as the ViewBinding root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

/**
 * The views of the profile job and education edit dialog (dialog_profile_job_education_edit); LazyInitializer builds it for ProfileJobEducationDialog.
 */
public final class JobEducationEditBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView closeView;
    public final TextView doneView;
    public final FlexboxLayout educationContainer;
    public final FlexboxLayout jobContainer;

    public JobEducationEditBinding(FrameLayout root, ImageView closeView, TextView doneView, FlexboxLayout educationContainer, FlexboxLayout jobContainer) {
        this.root = root;
        this.closeView = closeView;
        this.doneView = doneView;
        this.educationContainer = educationContainer;
        this.jobContainer = jobContainer;
    }

    /**
     * The narrowed FrameLayout return type lets callers use the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
