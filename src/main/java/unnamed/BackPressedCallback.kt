/*
 * The empty handler changes nothing, so the blocking lasts until the owner sets isEnabled to false
 * or removes the callback; handleOnBackPressed never reads kind.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * The back callback of the last face-verification screens (kind 1: complete, 2: final). It holds
 * no screen to act on: while it is enabled a back press is taken and goes no further, so the user
 * cannot step back into the finished verification.
 */
class BackPressedCallback(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
