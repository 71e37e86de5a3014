/*
 * Consumes every dialog key event; releasing the back key calls q() and then finish() on the
 * stored crop activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;

public final class CropCancelKeyListener implements DialogInterface.OnKeyListener {
    public final CropImageActivity activity;

    public CropCancelKeyListener(CropImageActivity cropImageActivity) {
        this.activity = cropImageActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = CropImageActivity.i;
        // Key code 4 is the platform back key and action 1 is key-up, so a press alone does
        // nothing.
        if (i == 4 && keyEvent.getAction() == 1) {
            CropImageActivity cropImageActivity = this.activity;
            cropImageActivity.q();
            cropImageActivity.finish();
        }
        return true;
    }
}
