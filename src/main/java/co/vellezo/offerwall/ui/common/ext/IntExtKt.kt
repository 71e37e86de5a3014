/*
 * Sets the Java class name to IntExtKt. Results truncate, so 3 at density 2.75 gives 8, not 8.25.
 */
@file:JvmName("IntExtKt")

package co.vellezo.offerwall.ui.common.ext

import android.content.res.Resources

/**
 * dp to pixels, with the device's display density.
 */
fun Int.aoDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.aoDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
