/*
 * Suspend callback that hides the loading indicator and then posts the failure's result code and
 * JSON body to the host's apiFailEvent.
 */
package unnamed

import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.model.ApiFailEventData

import org.json.JSONObject

class FaceVerifyApiFailLambda(
    private val activity: BaseActivity,
    private val host: JsonCallback,
    private val resultCode: Int,
    private val jsonObject: JSONObject,
    private val id: Byte
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        activity.hideLoading()
        // id 0 tags the event userFacelivenessVerify and needs a FaceLivenessVerifyCallback host.
        // Any other id tags it userFacelivenessCheck, and a host of the wrong type fails the cast.
        when (id) {
            0.toByte() -> {
                (host as FaceLivenessVerifyCallback).apiFailEvent.postValue(
                    ApiFailEventData("userFacelivenessVerify", resultCode, jsonObject))
            }
            else -> {
                (host as FaceLivenessCheckCallback).apiFailEvent.postValue(
                    ApiFailEventData("userFacelivenessCheck", resultCode, jsonObject))
            }
        }
    }
}
