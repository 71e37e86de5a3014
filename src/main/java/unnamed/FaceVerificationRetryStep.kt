/*
 * A suspend step that, when run, sends the failed screen's navigation back to the photo screen.
 */
package unnamed

import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationFailedFragment
import com.quaranex.meeff.kr.R

/** The failed step's retry: back to the photo step (SuspendDispatchLambda's kind 11). */
class FaceVerificationRetryStep(@JvmField val fragment: FaceVerificationFailedFragment) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // Null arguments, so the photo screen opens without a bundle.
        NavigationHelper.findNavController(fragment)
            .navigate(R.id.action_faceVerificationFailedFragment_to_faceVerificationPhotoFragment, null)
    }
}
