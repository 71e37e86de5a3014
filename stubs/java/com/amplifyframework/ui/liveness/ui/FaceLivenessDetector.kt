// Stands in for Amplify's FaceLivenessDetector (the Amazon Rekognition face liveness check with
// its camera UI, not served): the check of the session ends at once and reports completion to
// onComplete; whether the face passed is the liveness service's answer, which the app's server
// reads for the session when the app asks it to verify.
package com.amplifyframework.ui.liveness.ui

import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer

class FaceLivenessDetectionException(message: String) : Exception(message)

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun FaceLivenessDetector(
    sessionId: String,
    region: String,
    onComplete: Action,
    onError: Consumer<FaceLivenessDetectionException>
) {
    onComplete.call()
}
