package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;

/**
 * The views of the photo crop screen (activity_edit_image); BindingSupplier builds it for EditImageActivity.
 */
public final class ActivityEditImageBinding implements ViewBinding {
    public final LinearLayout root;
    public final CropImageView cropImageView;
    public final TextView doneTextView;
    public final ImageView backImageView;

    public ActivityEditImageBinding(LinearLayout root, CropImageView cropImageView, TextView doneTextView, ImageView backImageView) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.doneTextView = doneTextView;
        this.backImageView = backImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
