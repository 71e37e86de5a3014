/*
 * Serves as a callback tied to one FaceVerificationPhotoFragment and turns face-verification
 * events into the fragment's next action. A string or boolean input only starts a follow-up step
 * through CoroutineLauncher.launch on the fragment's lifecycleScope. An ApiFailEventData is routed
 * first by the request that failed and then by its error code. The result is either a toast, a
 * direct re-run of liveness verification, or another coroutine step that gets the failure data.
 * Every branch reads the fragment's activity, viewModel or lifecycleScope when it runs, so it
 * should only fire while the fragment is attached.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import android.widget.Toast

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.util.DateUtil

/**
 * kind selects the input type: 0 takes a String, 1 a Boolean, anything else an ApiFailEventData; a
 * wrong type throws a cast error.
 */
class FaceVerificationErrorHandler2 (
    private val fragment: FaceVerificationPhotoFragment,
    private val kind: Byte
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            // The string is passed on untouched to FaceVerificationSessionStep together with the
            // fragment.
            0 -> {
                val text = value as String
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    null,
                    FaceVerificationSessionStep(text, fragment),
                    3
                )
            }

            1 -> {
                // The Boolean is never read; the cast only rejects input of any other type before
                // the photo step starts with mode 3.
                value as Boolean
                CoroutineLauncher.launch(
                    fragment.lifecycleScope,
                    null,
                    null,
                    FaceVerificationPhotoStep(3.toByte(), fragment),
                    3
                )
            }

            else -> {
                val data = value as ApiFailEventData
                val requestApi = data.requestApi
                // Only the two liveness request names are handled. A failure from any other
                // request falls through both branches and does nothing at all, not even a toast.
                if (requestApi == "userFacelivenessSeesion") {
                    // Compared with the verify branch below, the session branch adds the
                    // threshold-already-met recovery and has no score or face-match cases.
                    when (data.errorCode) {
                        "GetRespFaceLivenessThresholdScoreAlreadyMet" -> {
                            // All three values are read before refreshSession so that the callback
                            // below gets the current viewModel and the activity it came from.
                            val viewModel = fragment.viewModel
                            val baseActivity = fragment.activity as BaseActivity
                            val cameraXConfig = fragment.selectedIndex
                            // When the server says the threshold is already met, no error is
                            // shown. The session is refreshed, and liveness verification is called
                            // again directly with the fragment's selectedIndex, and its result
                            // goes to UserListCallback.
                            baseActivity.refreshSession()
                            RestClient.verifyFaceLiveness(
                                null,
                                cameraXConfig,
                                UserListCallback(viewModel, baseActivity, 1.toByte())
                            )
                        }

                        "FaceVerificationDailyQuotaExceeded", "FaceVerifyDisabled" -> {
                            // org.json's optString returns an empty string for a missing key, so a
                            // missing expiredAt takes the generic toast below and does not reach
                            // date parsing.
                            val opt: String? = data.jsonObject.optString("expiredAt")
                            if (opt == null || opt.isEmpty()) {
                                Toast.makeText(
                                    fragment.activity,
                                    R.string.ids_renewal_01366,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // When expiredAt is present it is parsed, reformatted by
                                // DateUtil's default date format, and inserted into the 01367
                                // template, so the user sees when the block ends.
                                Toast.makeText(
                                    fragment.activity,
                                    String.format(
                                        fragment.getString(R.string.ids_renewal_01367),
                                        DateUtil.getDefaultDateString(
                                            DateUtil.parseDate(
                                                opt
                                            )
                                        )
                                    ), Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                        }

                        "FaceVerifyPermanentBan" -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01366,
                            Toast.LENGTH_SHORT
                        ).show()

                        "FaceVerifyQuotaExceeded" -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01392,
                            Toast.LENGTH_SHORT
                        ).show()
                        else -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01368,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (requestApi == "userFacelivenessVerify") {
                    // Verify failures share the quota, disabled and ban toasts with the session
                    // branch, but have two extra routes: a low score goes to a failure step, and
                    // the face-not-found codes restart photo capture.
                    when (data.errorCode) {
                        "FaceVerificationDailyQuotaExceeded", "FaceVerifyDisabled" -> {
                            val expiredDate: String? = data.jsonObject.optString("expiredAt")
                            // Same rule as the session branch: a blank or missing expiry falls
                            // back to the plain 01366 message.
                            if (expiredDate == null || expiredDate.isEmpty()) {
                                Toast.makeText(
                                    fragment.activity,
                                    R.string.ids_renewal_01366,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(
                                    fragment.activity,
                                    String.format(
                                        fragment.getString(R.string.ids_renewal_01367),
                                        DateUtil.getDefaultDateString(
                                            DateUtil.parseDate(
                                                expiredDate
                                            )
                                        )
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        "FaceVerificationInsufficientScore" -> {
                            // The whole ApiFailEventData is handed on, so the failure step can
                            // read the result code and the JSON body itself.
                            CoroutineLauncher.launch(
                                fragment.lifecycleScope,
                                null,
                                null,
                                FaceVerificationFailureStep(data, fragment),
                                3
                            )
                        }
                        "FaceVerifyPermanentBan" -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01366,
                            Toast.LENGTH_SHORT
                        ).show()

                        "FaceVerifyQuotaExceeded" -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01392,
                            Toast.LENGTH_SHORT
                        ).show()

                        "CompareFacesOutputIsNil", "FaceCompareFaceNotFound", "CompareMatchedFacesNotFound" -> {
                            // All three face-not-found codes restart the photo step with mode 2,
                            // where the Boolean input above uses mode 3.
                            CoroutineLauncher.launch(
                                fragment.lifecycleScope,
                                null,
                                null,
                                FaceVerificationPhotoStep(2.toByte(), fragment),
                                3
                            )
                        }
                        else -> Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01368,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
