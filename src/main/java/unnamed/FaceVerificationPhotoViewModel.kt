/*
 * Holds the photo step's results as three observable fields, and hands the failure field to shared
 * error handling through ApiFailHost.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.ApiFailEventData

/**
 * Photo step of face verification: stateA gets the liveness session id, stateB the verify result,
 * stateC the failed API calls (FaceVerificationErrorHandler2 kinds 0, 1 and 2 observe them).
 */
class FaceVerificationPhotoViewModel : ViewModel(), ApiFailHost {
    @JvmField
    val stateA = MutableLiveData<String>()
    @JvmField
    val stateB = MutableLiveData<Boolean>()
    @JvmField
    val stateC = MutableLiveData<ApiFailEventData>()

    /**
     * apiFailEvent returns stateC itself, so a value posted under either name reaches the same
     * observers.
     */
    override val apiFailEvent: MutableLiveData<ApiFailEventData>
        get() = stateC
}
