/*
 * Suspend lambda, run in a coroutine scope, that does one of two things on a face-verification
 * terms screen, chosen by the kind byte fixed at construction. Kind 0 makes the host activity
 * handle a back press. Any other kind advances the terms pager from its first page, or navigates
 * to the photo step from any later page.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment

import kotlinx.coroutines.CoroutineScope

/**
 * kind 0 selects the back-press action; every other value selects the advance-or-navigate action.
 */
class FaceVerificationTermsLambda(
    @JvmField val fragment: FaceVerificationTermsFragment,
    @JvmField val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0.toByte() -> {
                // A fragment that is not attached has no activity, so this branch then does
                // nothing.
                val activity = this.fragment.activity
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
            else -> {
                val fragment = this.fragment

                val viewBinding = fragment.viewBinding

                // The first page of the terms advances to the second; the second moves on to the photo step.
                if ((viewBinding.viewPager as ViewPager2).currentItem == 0) {

                    val fragment2 = this.fragment

                    val viewBinding2 = fragment2.viewBinding

                    (viewBinding2.viewPager as ViewPager2).currentItem = 1

                } else {

                    val fragment3 = this.fragment

                    // Reached for any page other than 0, so a pager that is already past page 1
                    // still navigates.
                    val navController = NavigationHelper.findNavController(fragment3)

                    navController.navigate(

                        com.quaranex.meeff.kr.R.id.action_faceVerificationTermsFragment_to_faceVerificationPhotoFragment,

                        null

                    )
                }

            }
        }
    }
}
