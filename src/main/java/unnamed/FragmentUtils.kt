/*
 * Guards navigation by demanding that the fragment still has its activity.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** A screen may only move on while it is attached: a detached fragment throws here. */
    @JvmStatic
    fun beforeNavigate(fragment: Fragment) {
        fragment.requireActivity()
    }
}
