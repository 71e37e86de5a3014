/*
 * Supplies an outline that rounds only the top corners. The rounded rect reaches radius pixels
 * below the view, so the bottom corners fall outside the clip and stay square.
 */
package co.vellezo.offerwall.ui.common.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class AOTopCornerOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val left = 0
        val top = 0
        val right = view.width
        val bottom = (view.height + radius).toInt()
        outline.setRoundRect(left, top, right, bottom, radius)
    }
}
