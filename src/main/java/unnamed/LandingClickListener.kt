/*
 * Acts only when the fragment's activity is a BlindMatchActivity; otherwise, including when the
 * fragment is detached, a click does nothing.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment

/** The Blind Match landing step's top buttons: kind 0 back, kind 1 background music on or off. */
class LandingClickListener(@JvmField val fragment: BlindMatchLandingFragment, @JvmField val kind: Byte) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.activity as? BlindMatchActivity ?: return
        if (kind.toInt() == 0) {
            // Going through the dispatcher lets any registered back callback handle this as it
            // would a system back press.
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.setBgmPlaying(!activity.isBgmPlaying(), false)
            view.isActivated = activity.isBgmPlaying()
        }
    }
}
