/*
 * Installs a debounced click listener that by default ignores repeat clicks within one second.
 */
package co.vellezo.offerwall.ui.common.view

import android.view.View

fun View.setOnAODebounceClickListener(
    interval: Long = 1000,
    listenerBlock: (View) -> Unit,
) {
    setOnClickListener(AODebounceOnClickListener(interval, listenerBlock))
}
