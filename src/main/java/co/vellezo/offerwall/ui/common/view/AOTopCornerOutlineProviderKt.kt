/*
 * Clips a view to an outline with rounded top corners only.
 */
package co.vellezo.offerwall.ui.common.view

import android.view.View

fun View.aoSetTopCornerOutline(dp: Float) {
    clipToOutline = true
    outlineProvider = AOTopCornerOutlineProvider(dp)
}
