@file:JvmName("ContextExtKt")

package co.vellezo.offerwall.ui.common.ext

import android.content.Context

internal fun Context.aoGetScreenWidthPx(): Int {
    return resources.displayMetrics.widthPixels
}

/**
 * Converts the pixel width with aoDp, the same conversion used elsewhere in this package.
 */
internal fun Context.aoGetScreenWidthDp(): Int {
    return this.aoGetScreenWidthPx().aoDp()
}
