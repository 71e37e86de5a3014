package com.quaranex.meeff.util

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import jp.wasabeef.glide.transformations.BlurTransformation

/** Glide's and glide-transformations' own transformations, for the app's image requests. */
object GlideTransforms {
    /** Crops the image to a circle (Glide's CircleCrop). */
    @JvmStatic
    fun circleCrop(): Transformation<Bitmap> = CircleCrop()

    /** Blurs the image with the given radius (glide-transformations' BlurTransformation). */
    @JvmStatic
    fun blur(radius: Int): Transformation<Bitmap> = BlurTransformation(radius)
}
