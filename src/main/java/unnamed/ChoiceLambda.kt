/*
 * Feeds observed values into the choice fragment: kind 0 submits the channel's card list to the
 * fragment's adapter, and any other kind toggles the loading overlay.
 */
package unnamed

import android.view.View

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData

/**
 * BlindMatchChoiceFragment's observers: kind 0 the channel, whose other group are the cards to
 * choose from; kind 1 the choice state, true once the choice is sent, which keeps the waiting
 * overlay up until the result step.
 */
class ChoiceLambda(val fragment: BlindMatchChoiceFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only a Boolean true shows the overlay; false, null or any other value hides it.
        when (kind) {
            0 -> {
                // A value that is not channel data, null included, is ignored, and a missing
                // adapter skips the submit.
                val channel = value as? BlindMatchChannelData ?: return
                fragment.adapter?.submitList(channel.bottomUserArray_)
            }
            else -> fragment.viewBinding.loadingLayout.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
