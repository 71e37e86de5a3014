/*
 * Adds a back callback that is always enabled and passes itself to the given function on each back
 * press; mask is accepted but not read, since enabled is fixed at true. A null owner leaves the
 * callback in place until it is removed.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * OnBackPressedDispatcher.addCallback as its compiled callers name it: the trailing int is the
 * compiler's mask of defaulted arguments (bit 2: enabled left at its default, true).
 */
object BackPressedHelper {

    @JvmStatic
    fun addCallback(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner?,
        onBackPressed: Function1<OnBackPressedCallback, Any?>,
        mask: Int
    ): OnBackPressedCallback = dispatcher.addCallback(owner, true) { onBackPressed(this) }
}
