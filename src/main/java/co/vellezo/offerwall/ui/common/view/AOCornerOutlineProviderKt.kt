/*
 * Clips a view to a rounded outline whose corner radius is the dp value converted through aoDp.
 */
@file:JvmName("AOCornerOutlineProviderKt")

package co.vellezo.offerwall.ui.common.view

import android.view.View
import co.vellezo.offerwall.ui.common.ext.aoDp

fun View.aoSetCornerOutline(dp: Float) {
    val radius = dp.aoDp().toFloat()

    clipToOutline = true
    outlineProvider = AOCornerOutlineProvider(radius)
}
