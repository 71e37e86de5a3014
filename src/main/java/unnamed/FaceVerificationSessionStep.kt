/*
 * A suspend step that moves from the photo screen to the detector screen, handing over the
 * liveness session id and the chosen profile index in one bundle.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R

/**
 * A new liveness session for the photo step (CoroutineDispatchLambda's kind 20): goes on to the
 * detector step with the session and the selected photo.
 */
class FaceVerificationSessionStep(
    @JvmField val sessionId: String?,
    @JvmField val fragment: FaceVerificationPhotoFragment
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // With a null session id the step does nothing and the photo screen stays shown.
        if (sessionId != null) {
            val bundle = bundleOf("sessionId" to sessionId)
            // selectedIndex is read when the step runs, not when it was built, so the selection
            // current at that moment is the one sent.
            bundle.putInt("profileIndex", fragment.selectedIndex)
            fragment.findNavController().navigate(R.id.action_faceVerificationPhotoFragment_to_faceVerificationDetectorFragment, bundle)
        }
    }
}
