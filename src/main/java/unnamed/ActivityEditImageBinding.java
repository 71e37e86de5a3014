/*
 * Holds the crop view, done text and back image found in a freshly inflated layout. Callers get
 * null instead of a binding when any of these is missing, so they must check the result before
 * use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;
import com.quaranex.meeff.kr.R;

/**
 * The views of activity_edit_image that EditImageActivity uses; inflate is BindingSupplier's kind 1,
 * split out of that R8-merged class for EditImageActivity.
 */
public final class ActivityEditImageBinding {
    public final LinearLayout root;
    public final CropImageView cropView;
    public final TextView doneText;
    public final ImageView backImage;

    public ActivityEditImageBinding(LinearLayout root, CropImageView cropView, TextView doneText, ImageView backImage) {
        this.root = root;
        this.cropView = cropView;
        this.doneText = doneText;
        this.backImage = backImage;
    }

    /** Inflates activity_edit_image detached; reports the first missing view and returns null. */
    public static ActivityEditImageBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated without a parent, so the caller must attach root itself, and
        // layout params from the XML root are not applied.
        View view = layoutInflater.inflate(R.layout.activity_edit_image, null, false);
        // Order matters: views[0], views[1] and views[2] are cast in this order below, so the ids
        // and the casts must change together.
        int[] ids = {R.id.crop_imageview, R.id.done_textview, R.id.top_left_imageview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChild(ids[i], view);
            if (views[i] == null) {
                // getResourceName turns the id into its full resource name for the message, ending
                // in id/done_textview for example.
                ErrorReporter3.report("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
                return null;
            }
        }
        // The root is cast to LinearLayout here, so a layout whose root is a different view type
        // fails with a ClassCastException, not with a reported missing ID.
        return new ActivityEditImageBinding((LinearLayout) view, (CropImageView) views[0], (TextView) views[1], (ImageView) views[2]);
    }
}
