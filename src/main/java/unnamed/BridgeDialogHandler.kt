/*
 * Serves four kinds of bridge dialog request, choosing one by the type byte given at construction.
 * Each handler reads its strings from the request JSON and shows the dialog through one host of
 * the UiBridgeGroup. It then suspends in suspendCancellableCoroutine until the host calls back. A
 * host that throws while opening the dialog fails the caller's coroutine with that exception. The
 * request object itself is never read; only its JSON data is.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.detailinfo.AOAdDetailInfo
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.ext.aoToSingleBridgeResult
import co.vellezo.offerwall.web.ext.aoToValueString
import co.vellezo.offerwall.web.ext.aoToValueStringOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject as c
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Implements the suspend function type, so callers invoke an instance like a lambda with the
 * request and its JSON data.
 */
internal class BridgeDialogHandler(
    private val type: Byte,
    private val bridgeApi: UiBridgeGroup,
): suspend (AOBridgeRequest, c) -> Any? {

    override suspend fun invoke(request: AOBridgeRequest, requestData: c): Any? {
        // Types 0, 1 and 2 match the constants below; for example, type 3 or -1 falls through to
        // the checkbox dialog.
        return when (type) {
            TYPE_DISMISSED -> dismissed(requestData)
            TYPE_RESULT -> result(requestData)
            TYPE_RESULT_WITH_NEGATIVE -> resultWithNegative(requestData)
            // any other type shows the checkbox dialog
            else -> checkbox(requestData)
        }
    }

    private suspend fun dismissed(requestData: c): Any? {
        val detailInfo = AOAdDetailInfo(
            requestData.aoToValueString("title"),
            requestData.aoToValueString("subtitle"),
            requestData.aoToValueString("eventNotice"),
            requestData.aoToValueStringOrNull("noticeDetail"),
            requestData.aoToValueStringOrNull("eventNoticeImage"),
            requestData.aoToValueStringOrNull("eventNoticeDarkImage"),
            requestData.aoToValueStringOrNull("thirdPartyConsentNotice"),
        )

        // The detail host passes back whether the dialog was dismissed, and that Boolean resumes
        // the coroutine before going to aoToSingleBridgeResult under the key dismissed.
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            try {
                bridgeApi.adDetailHost.invoke(detailInfo) { dismissed ->
                    cont.resume(dismissed)
                }
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }
        return result.aoToSingleBridgeResult("dismissed")
    }

    private suspend fun result(requestData: c): Any? {
        val msg = requestData.aoToValueString("message")
        val positiveBtnTxt = requestData.aoToValueString("positiveButtonText")

        val result = suspendCancellableCoroutine<Boolean> { cont ->
            try {
                // The alert has one button text, and whatever Boolean the host passes back is
                // returned as is under the key result.
                bridgeApi.alertHandler.invoke(msg, positiveBtnTxt) { result ->
                    cont.resume(result)
                }
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }

        return result.aoToSingleBridgeResult("result")
    }

    private suspend fun resultWithNegative(requestData: c): Any? {
        val msg = requestData.aoToValueString("message")
        val positiveBtnTxt = requestData.aoToValueString("positiveButtonText")
        val negativeBtnTxt = requestData.aoToValueString("negativeButtonText")

        val result = suspendCancellableCoroutine<Boolean> { cont ->
            try {
                // The positive button resumes with true and the negative with false; only one of
                // them may fire, since resuming an already resumed continuation throws.
                bridgeApi.confirmHost.invoke(msg, positiveBtnTxt, {
                    cont.resume(true)
                }, negativeBtnTxt, {
                    cont.resume(false)
                })
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }

        return result.aoToSingleBridgeResult("result")
    }

    private suspend fun checkbox(requestData: c): Any? {
        val msg = requestData.aoToValueString("message")
        val checkboxMsg = requestData.aoToValueString("checkboxText")
        val positiveBtnTxt = requestData.aoToValueString("positiveButtonText")
        val negativeBtnTxt = requestData.aoToValueString("negativeButtonText")

        val result = suspendCancellableCoroutine<Pair<Boolean, Boolean>> { cont ->
            val checkboxRef = Ref.BooleanRef()
            try {
                bridgeApi.checkboxHost.invoke(
                    msg,
                    checkboxMsg,
                    { checked ->
                        checkboxRef.element = checked
                    },
                    positiveBtnTxt,
                    {
                        cont.resume(checkboxRef.element to true)
                    },
                    negativeBtnTxt,
                    {
                        cont.resume(checkboxRef.element to false)
                    }
                )
            } catch (e: Exception) {
                cont.resumeWithException(e)
            }
        }

        // For example, ticking the box and then pressing the negative button gives checked true
        // and result false.
        return buildJsonObject { put("checked", result.first); put("result", result.second) }
    }

    companion object {
        const val TYPE_DISMISSED = 0.toByte()
        const val TYPE_RESULT = 1.toByte()
        const val TYPE_RESULT_WITH_NEGATIVE = 2.toByte()
    }
}
