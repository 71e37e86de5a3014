/*
 * Runs as a suspending block that hides the activity's loading indicator and then posts an API
 * failure event to the host carrying the given code and payload. The event is named after the
 * face-liveness session call when kind is 0 and after the verify call otherwise.
 */
package unnamed

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.ApiFailEventData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FaceLivenessFailCoroutine(
    val activity: BaseActivity,
    val host: ApiFailHost,
    val code: Int,
    val payload: JSONObject,
    completion: Continuation<*>?,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 0, not only 1, takes the verify branch; only the event name
        // differs between the branches.
        when(kind) {
            0.toByte() -> {
                activity.hideLoading()
                host.apiFailEvent.postValue(
                    ApiFailEventData(
                        "userFacelivenessSeesion",
                        code,
                        payload
                    )
                )
            }
            else -> {
                activity.hideLoading()
                host.apiFailEvent.postValue(
                    ApiFailEventData(
                        "userFacelivenessVerify",
                        code,
                        payload
                    )
                )
            }
        }
    }
}
