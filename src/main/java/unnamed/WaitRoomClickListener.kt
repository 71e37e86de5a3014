/*
 * Acts through the hosting BlindMatchActivity and does nothing when the fragment has none.
 */
package unnamed

import android.view.View

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment

/** The Blind Match wait room's top buttons: kind 0 back, kind 1 background music on or off. */
class WaitRoomClickListener(@JvmField val fragment: BlindMatchWaitRoomFragment, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = fragment.activity as? BlindMatchActivity ?: return
        if (kind == 0) {
            // Dispatching back runs any registered back callback, as a hardware back press would.
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.setBgmPlaying(!activity.isBgmPlaying(), false)
            // The activated state is read back after toggling, so the icon follows what the
            // activity reports.
            view.isActivated = activity.isBgmPlaying()
        }
    }
}
