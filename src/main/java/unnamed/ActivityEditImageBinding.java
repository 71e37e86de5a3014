package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.canhub.cropper.CropImageView;

/** The views of activity_edit_image that EditImageActivity uses. */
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
}
