/*
 * Routes clicks on the choice screen to one of three actions, picked by the mode byte fixed at
 * construction: show the info dialog, toggle background music, or select the user on the current
 * pager page.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData

// One listener for several buttons of the choice screen; mode selects the action.
class BlindMatchChoiceClickListener(
    private val fragment: BlindMatchChoiceFragment,
    val mode: Byte
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any mode other than 0 or 1 falls to the selection branch.
        when (mode.toInt()) {
            0 -> {
                fragment.showInfoDialog()
            }

            1 -> {
                // The activated flag holds the toggle state, so an inactive view becomes active
                // and passes true to playback.
                view.isActivated = !view.isActivated
                val activity = fragment.requireActivity() as BlindMatchActivity
                activity.setBgmPlaying(view.isActivated, false)
            }

            else -> {
                // A null adapter or list, or a pager index past the list end, yields null, and the
                // click does nothing.
                val userData = (fragment.adapter?.getCurrentList() as List<BlindMatchUserData>?)?.getOrNull(fragment.viewBinding.viewPager.getCurrentItem())
                userData?.let {
                    // The overlay is shown before the selection is launched.
                    fragment.viewBinding.loadingLayout.setVisibility(View.VISIBLE)
                    val viewModel = fragment.viewModel
                    CoroutineLauncher.launch(
                        NavigationHelper.scopeOf(viewModel),
                        null,
                        null,
                        BlindMatchSelectJob(viewModel, userData.getUserId(), 0),
                        3
                    )
                    // The event is logged right after the launch, without waiting for the job.
                    fragment.logEvent(Bundle(), "bm_final_select")
                }
            }
        }
    }
}
