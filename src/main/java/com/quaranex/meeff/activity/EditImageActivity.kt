/*
 * Crop screen built on the CanHub cropper view: the photo loads asynchronously, and the two
 * buttons hand their taps to EditImageClickListener by action code. The binding is a Lazy kept as
 * a field, so it is inflated when onCreate first reads its value.
 */
package com.quaranex.meeff.activity

import android.net.Uri
import android.os.Bundle
import unnamed.ActivityEditImageBinding
import unnamed.EditImageClickListener

/**
 * Crops a picked photo: the "originUri" extra is shown in the crop view; done crops it (JPEG) and
 * returns the cropped file as "croppedImageUri" with RESULT_OK, back closes without a result.
 */
class EditImageActivity : BaseActivity() {

    @JvmField
    val binding: Lazy<ActivityEditImageBinding> = lazy { ActivityEditImageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = binding.value
        setContentView(views.root)
        views.cropView.setOnCropImageCompleteListener(EditImageCropListener(this))
        // Without "originUri" the crop view stays empty.
        intent.getParcelableExtra<Uri>("originUri")?.let { views.cropView.setImageUriAsync(it) }
        // Byte action codes: 0 for the back image and 1 for the done text.
        views.backImage.setOnClickListener(EditImageClickListener(this, 0.toByte()))
        views.doneText.setOnClickListener(EditImageClickListener(this, 1.toByte()))
    }

    /** The crop has been written: the loading dialog closes. */
    fun onCropFinished() {
        hideLoading()
    }

    companion object {
        @JvmField
        val requestCode = 0

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
