/*
 * Reads the view's current size at each outline request, so the rounded rectangle follows resizes;
 * the radius stays in pixels.
 */
package co.vellezo.offerwall.ui.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Rounds all four corners of the view with radius pixels.
 */
internal class AOCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
