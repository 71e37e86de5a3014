/*
 * Observer for the wait room, switched on kind. Kind 0 watches the match data and moves to the
 * landing fragment once a non-empty time table arrives. Other kinds bind the channel's two user
 * arrays into the six participant slots.
 */
package unnamed

import androidx.lifecycle.lifecycleScope

import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchChannelData
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchData
import com.quaranex.meeff.kr.R

/**
 * The Blind Match wait room's observers: kind 0 the phase time table, which is there once the
 * group is formed and moves the wait room on to the landing step; kinds 1 and 2 the channel, whose
 * members fill the six slots (0-2 the user's own gender with the user first, 3-5 the others).
 */
class WaitRoomCallback(
    @JvmField val fragment: BlindMatchWaitRoomFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or empty time table, or a value of another type, leaves the room waiting
                // for the next update.
                if (value is BlindMatchData && !value.timeTable.isNullOrEmpty()) {
                    CoroutineLauncher.launch(
                        fragment.viewLifecycleOwner.lifecycleScope, null, null,
                        BlindMatchStepNavigation(fragment, R.id.blindMatchWaitRoomFragment, R.id.action_blindMatchWaitRoomFragment_to_blindMatchLandingFragment),
                        3
                    )
                }
            }
            else -> {
                val channel = value as? BlindMatchChannelData ?: return
                for (i in 0 until 3) {
                    // getOrNull binds null where an array is short: with two top users, slots 0
                    // and 1 get them and slot 2 gets null. Bottom index i fills slot i + 3.
                    fragment.bindParticipant(i, channel.topUserArray_.getOrNull(i))
                    fragment.bindParticipant(i + 3, channel.bottomUserArray_.getOrNull(i))
                }
            }
        }
    }
}
