/*
 * Gives a fragment-scoped Glide request manager typed as the app's subclass, so loads start as
 * GlideRequestBuilder.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * ErrorFactory.getGlideManagerForFragment (a merged static helper whose other members are library
 * internals, left out) split for the blind match wait room: the fragment's Glide request manager.
 */
object GlideManagers {
    @JvmStatic
    fun getGlideManagerForFragment(fragment: Fragment): GlideRequestManager {
        // The cast assumes Glide builds GlideRequestManager instances; any other type throws
        // ClassCastException.
        return Glide.with(fragment) as GlideRequestManager
    }
}
