/*
 * Builds its only view in code, an ImageView that fits the whole photo inside the screen, sets the
 * window title from the "name" extra, and passes the "url" extra to loadUserSquarePhoto.
 */
package com.quaranex.meeff.activity

import android.os.Bundle
import android.widget.ImageView
import com.quaranex.meeff.util.loadUserSquarePhoto

/**
 * One photo on its own screen, opened from a chat photo or a voice profile with the photo's "url"
 * and its owner's "name" (shown as the title).
 */
class ZoomablePhotoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photoView = ImageView(this)
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        setContentView(photoView)
        title = intent.getStringExtra("name")
        photoView.loadUserSquarePhoto(intent.getStringExtra("url"))
    }
}
