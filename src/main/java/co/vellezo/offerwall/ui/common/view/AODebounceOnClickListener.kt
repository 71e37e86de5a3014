/*
 * Drops clicks that come within interval milliseconds of the last accepted click and forwards only
 * accepted clicks to listenerBlock.
 */
package co.vellezo.offerwall.ui.common.view

import android.view.View

internal class AODebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes; with interval 1000, clicks at t
        // and t+500 forward only the first.
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            listenerBlock(v)
        }
    }
}
