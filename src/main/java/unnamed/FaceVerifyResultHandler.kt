/*
 * Reacts to a result delivered to the face verification intro screen, picking its path from the
 * type byte given at construction. Type 0 treats the argument as a nullable Boolean and starts
 * FaceVerificationIntroCoroutine with kind 2 in the fragment's lifecycle scope. Any other type
 * treats the argument as ApiFailEventData and acts only on failures of the liveness check request.
 * For those, the error code picks either a short Toast or, for a failed precondition, the same
 * coroutine with kind 1.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationIntroFragment
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.util.DateUtil

class FaceVerifyResultHandler(
    val fragment: FaceVerificationIntroFragment,
    val type: Byte
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        val fragment = this.fragment
        when (type.toInt()) {
            0 -> {
                // This cast only checks the type; a non-Boolean argument throws, and the value
                // itself is not used.
                error as Boolean?
                CoroutineLauncher.launchDefault(
                    LifecycleScopeProvider.lifecycleScope(fragment),
                    null,
                    null,
                    FaceVerificationIntroCoroutine(
                        fragment,
                        2
                    ),
                    3
                )
            }

            else -> {
                // An argument of any other class throws ClassCastException here.
                val apiFailEventData = error as ApiFailEventData
                if (apiFailEventData.requestApi == "userFacelivenessCheck") {
                    val errorCode = apiFailEventData.errorCode
                    // A failure with no error code gets the same generic message as an unknown
                    // code.
                    if (errorCode == null) {
                        Toast.makeText(
                            fragment.activity,
                            R.string.ids_renewal_01368,
                            0
                        ).show()
                    } else {
                        when (errorCode) {
                            "FaceVerifyDisabled" -> {
                                val expiredAt = apiFailEventData.jsonObject.optString("expiredAt")
                                // An empty or null expiredAt falls back to the same message used
                                // for a permanent ban.
                                if (expiredAt == null || expiredAt.isEmpty()) {
                                    Toast.makeText(
                                        fragment.activity,
                                        R.string.ids_renewal_01366,
                                        0
                                    ).show()
                                } else {
                                    // The expiry is parsed and reformatted as the default date
                                    // string, then placed into the localized template with
                                    // String.format.
                                    val format = String.format(
                                        fragment.getString(
                                            R.string.ids_renewal_01367
                                        ), DateUtil.getDefaultDateString(
                                            DateUtil.parseDate(
                                                expiredAt
                                            )
                                        )
                                    )
                                    // The third argument, 0, is Toast.LENGTH_SHORT, as in every
                                    // Toast here.
                                    Toast.makeText(
                                        fragment.activity,
                                        format,
                                        0
                                    ).show()
                                }
                            }

                            "FaceVerifyPermanentBan" -> Toast.makeText(
                                fragment.activity,
                                R.string.ids_renewal_01366,
                                0
                            ).show()

                            "FaceVerifyPreconditionFailed" -> CoroutineLauncher.launchDefault(
                                LifecycleScopeProvider.lifecycleScope(fragment),
                                null,
                                null,
                                FaceVerificationIntroCoroutine(
                                    fragment,
                                    1
                                ),
                                3
                            )

                            "FaceVerifyQuotaExceeded" -> Toast.makeText(
                                fragment.activity,
                                R.string.ids_renewal_01392,
                                0
                            ).show()

                            else -> Toast.makeText(
                                fragment.activity,
                                R.string.ids_renewal_01368,
                                0
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }
}
