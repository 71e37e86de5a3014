package com.quaranex.meeff.util

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/** Glide's own transformations, for the app's image requests. */
object GlideTransforms {
    /** Crops the image to a circle (Glide's CircleCrop). */
    @JvmStatic
    fun circleCrop(): Transformation<Bitmap> = CircleCrop()
}
