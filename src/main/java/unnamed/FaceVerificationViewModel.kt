/*
 * Holds two pairs of observable results, each pair a Boolean answer and an ApiFailEventData
 * failure. Only the second pair's failure is exposed through ApiFailHost.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaranex.meeff.model.ApiFailEventData

/**
 * Intro and detector steps of face verification: stateA/stateB carry the liveness check answer and
 * its failure (intro), resultEvent the verify answer and stateEvent its failure (detector,
 * FaceVerificationErrorHandler kinds 0 and 1).
 */
class FaceVerificationViewModel : ViewModel(), ApiFailHost {
    @JvmField
    val stateA = MutableLiveData<Boolean>()
    @JvmField
    val stateB = MutableLiveData<ApiFailEventData>()
    @JvmField
    val resultEvent = MutableLiveData<Boolean>()
    @JvmField
    val stateEvent = MutableLiveData<ApiFailEventData>()

    /**
     * Returns stateEvent, not stateB, so shared failure handling sees only failures posted to
     * stateEvent.
     */
    override val apiFailEvent: MutableLiveData<ApiFailEventData>
        get() = stateEvent
}
