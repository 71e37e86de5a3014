/*
 * Handles clicks on the image editing screen, one class serving two buttons: action 0 closes the
 * activity, and any other value shows loading and starts an asynchronous crop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.quaranex.meeff.activity.EditImageActivity;

public final class EditImageClickListener implements View.OnClickListener {
    public final EditImageActivity activity;
    public final byte action;

    public EditImageClickListener(EditImageActivity editImageActivity, byte action) {
        this.action = action;
        this.activity = editImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditImageActivity editImageActivity = this.activity;
        switch (this.action) {
            case 0:
                editImageActivity.finish();
                return;
            default:
                // The crop is saved as JPEG at quality 90 with RESIZE_INSIDE, a 0 by 0 requested
                // size and no output URI; its result arrives later, not from this call.
                editImageActivity.showLoading();
                ((ActivityEditImageBinding) editImageActivity.binding.getValue()).cropView.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
        }
    }
}
