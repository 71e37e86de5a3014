package unnamed

import android.view.View

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity

/**
 * The Blind Match music button: each click flips it and plays or stops the background music as
 * the user's choice (BlindMatchClickListener's default kind).
 */
class BlindMatchBgmClickListener(private val activity: BlindMatchActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isActivated = !view.isActivated
        activity.setBgmPlaying(view.isActivated, false)
    }
}
