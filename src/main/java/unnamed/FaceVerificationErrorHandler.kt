/*
 * Reacts to a callback payload according to the kind byte fixed at construction. Kind 0 ignores
 * the payload and passes the fragment to a FaceVerificationDetectorAction with code 3, launched
 * through CoroutineLauncher on the fragment's lifecycleScope. Any other kind reads the payload as
 * an API failure event and acts only on failures of the userFacelivenessVerify request. The
 * event's error code then chooses the step: a detector action with code 1 or 2, a failure step
 * that gets the whole event, or a short toast followed by startVerification on the fragment.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationDetectorFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData

/** Handles detector events (kind 0) and face verification API failures (other kinds). */
class FaceVerificationErrorHandler(
    private val kind: Byte,
    private val fragment: FaceVerificationDetectorFragment,
) : Function1<Any?, Unit> {

    override fun invoke(payload: Any?) {
        when (kind.toInt()) {
            0 -> {
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null, null,
                    FaceVerificationDetectorAction(fragment, 3),
                    3,
                )
            }
            else -> {
                // The cast throws if the payload is null or is not an ApiFailEventData, so
                // handlers of a non-zero kind must only receive failure events.
                val event = payload as ApiFailEventData
                // Failures of any other request fall through this branch and have no effect.
                if (event.requestApi == "userFacelivenessVerify") {
                    val code = event.getErrorCode()
                    // A missing error code takes the same toast-and-restart path as an
                    // unrecognised one.
                    if (code != null) {
                        when (code) {
                            "CompareFacesOutputIsNil",
                            "CompareMatchedFacesNotFound",
                            "FaceCompareFaceNotFound",
                                -> {
                                // These three face-compare codes share detector action code 1.
                                CoroutineLauncher.launch(
                                    fragment.lifecycleScope,
                                    null, null,
                                    FaceVerificationDetectorAction(fragment, 1),
                                    3,
                                )
                            }
                            "FaceVerificationDailyQuotaExceeded",
                            "FaceVerifyDisabled",
                            "FaceVerifyQuotaExceeded",
                                -> {
                                // The quota and disabled codes share detector action code 2.
                                CoroutineLauncher.launch(
                                    fragment.lifecycleScope,
                                    null, null,
                                    FaceVerificationDetectorAction(fragment, 2),
                                    3,
                                )
                            }
                            "FaceVerifyPermanentBan" -> {
                                // A permanent ban gets its own message string, but like the
                                // fallback branches it then calls startVerification.
                                val toast = android.widget.Toast.makeText(
                                    fragment.getActivity(), R.string.ids_renewal_01366, android.widget.Toast.LENGTH_SHORT
                                )
                                toast.show()
                                fragment.startVerification()
                            }
                            "FaceVerificationInsufficientScore" -> {
                                // Unlike the detector actions, this step receives the failure
                                // event itself along with the fragment.
                                CoroutineLauncher.launch(
                                    fragment.lifecycleScope,
                                    null, null,
                                    FaceVerificationFailureStep(event, fragment),
                                    3,
                                )
                            }
                            else -> {
                                // Any code not listed above lands here, with the same message and
                                // restart as a null code.
                                val toast = android.widget.Toast.makeText(
                                    fragment.getActivity(), R.string.ids_renewal_01368, android.widget.Toast.LENGTH_SHORT
                                )
                                toast.show()
                                fragment.startVerification()
                            }
                        }
                    } else {
                        val toast = android.widget.Toast.makeText(
                            fragment.getActivity(), R.string.ids_renewal_01368, android.widget.Toast.LENGTH_SHORT
                        )
                        toast.show()
                        fragment.startVerification()
                    }
                }
            }
        }
    }
}
