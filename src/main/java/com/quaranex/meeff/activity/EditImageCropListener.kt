/*
 * Ends the crop screen once the crop view reports its result, in a fixed order: the loading
 * closes, the result is set, and the screen finishes.
 */
package com.quaranex.meeff.activity

import android.app.Activity
import android.content.Intent
import com.canhub.cropper.CropImageView

/**
 * The crop view's completion (SwitchingCallback2's crop kind, split out of that R8-merged class for
 * EditImageActivity): the loading closes and the cropped file goes back as "croppedImageUri" with
 * RESULT_OK.
 */
class EditImageCropListener(val activity: EditImageActivity) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        activity.onCropFinished()
        val intent = Intent()
        // uriContent is the content Uri of the cropped image that the view wrote.
        intent.putExtra("croppedImageUri", result.uriContent)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
