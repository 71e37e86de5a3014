/*
 * Loads a user photo URL into an ImageView with Glide, in five size or shape variants. Each
 * variant has its own placeholder drawable plus a matching fallback and error drawable. Every
 * function has two branches: when the caller passes request options, they are applied after the
 * drawables and replace the built-in crop; otherwise a fixed crop is used. Glide shows the
 * placeholder while loading, the fallback when the url is null, and the error drawable when
 * loading fails.
 */
package com.quaranex.meeff.util

import android.widget.ImageView
import com.quaranex.meeff.kr.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

/**
 * A null requestOption selects the run branch, so callers get centerCrop only by leaving out
 * options; options that carry no transform leave the image uncropped.
 */
fun ImageView.loadUserPhoto(url : String?, requestOption : GlideRequestOptions? = null) {
    requestOption?.let {
        // Glide.with(this) ties the request to the view's lifecycle, and into(this) cancels any
        // earlier request on the same view, so a reused view shows only the latest url.
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1)
            .fallback(R.drawable.default_image)
            .error(R.drawable.default_image)
            .apply(it)
            .into(this)

    } ?: run {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1)
            .fallback(R.drawable.default_image)
            .error(R.drawable.default_image)
            .centerCrop()
            .into(this)
    }
}

/**
 * This is the only variant that crops to a circle by default; with options given, the image is
 * circular only if the options ask for it.
 */
fun ImageView.loadUserSmallCirclePhoto(url : String?, requestOption : GlideRequestOptions? = null) {
    requestOption?.let {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_small)
            .fallback(R.drawable.default_image_small)
            .error(R.drawable.default_image_small)
            .apply(it)
            .into(this)

    } ?: run {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_small)
            .fallback(R.drawable.default_image_small)
            .error(R.drawable.default_image_small)
            .circleCrop()
            .into(this)
    }
}

fun ImageView.loadUserMiddlePhoto(url : String?, requestOption : GlideRequestOptions? = null) {
    requestOption?.let {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_middle)
            .fallback(R.drawable.default_image_middle)
            .error(R.drawable.default_image_middle)
            .apply(it)
            .into(this)

    } ?: run {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_middle)
            .fallback(R.drawable.default_image_middle)
            .error(R.drawable.default_image_middle)
            .centerCrop()
            .into(this)
    }
}

fun ImageView.loadUserSquarePhoto(url : String?, requestOption : GlideRequestOptions? = null) {
    requestOption?.let {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_square)
            .fallback(R.drawable.default_image_square)
            .error(R.drawable.default_image_square)
            .apply(it)
            .into(this)

    } ?: run {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_square)
            .fallback(R.drawable.default_image_square)
            .error(R.drawable.default_image_square)
            .centerCrop()
            .into(this)
    }
}

fun ImageView.loadUserSmallSquarePhoto(url : String?, requestOption : GlideRequestOptions? = null) {
    requestOption?.let {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_small_square)
            .fallback(R.drawable.default_image_small_square)
            .error(R.drawable.default_image_small_square)
            .apply(it)
            .into(this)

    } ?: run {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_male_1_small_square)
            .fallback(R.drawable.default_image_small_square)
            .error(R.drawable.default_image_small_square)
            .centerCrop()
            .into(this)
    }
}
