/*
 * Runs one of three suspend jobs picked by the byte given at construction. Mode 0 checks an HTTP
 * response and throws a typed exception for a status of 300 or more. Mode 1 retries a request with
 * a pause between tries. Any other mode looks up a child ad by index and emits it to a flow
 * collector. The target, argument and index fields must be set to the right types before invoke is
 * called for the mode that reads them.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import co.vellezo.offerwall.core.data.dto.FindChildAdData
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.b0
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h
import kotlin.text.Charsets

class AdRequestCoroutine(
    private val i: Byte,
    var target: Any? = null,
    var argument: Any? = null,
    var index: Int = 0
) {
    // receiver is the response (mode 0), the coroutine scope (mode 1) or the flow collector (mode 2)
    suspend fun invoke(receiver: Any?): Any? {
        // The casts here throw ClassCastException when the mode and the supplied objects do not
        // match. Mode 1 ignores the receiver, and any byte other than 0 or 1 takes the child-ad
        // branch.
        return when (this.i) {
            0.toByte() -> {
                validationCallback(receiver as HttpResponse)
            }

            1.toByte() -> {
                nonPersistentRequest(target as h, argument as String)
            }

            else -> {
                childAd(target as ChildAdSource, receiver as FlowCollector<Any?>)
            }
        }
    }

    private suspend fun validationCallback(httpResponse: HttpResponse) {
        // When the request attribute is false, nothing is checked and the response passes through
        // after a log line.
        if (!(httpResponse.getRequest().attributes.get(ValidationKey.validationEnabled) as Boolean)) {
            ResponseValidationPlugin.defaultValidationKey.log("Skipping default response validation for ${httpResponse.getRequest().getClientRequest().getUrl()}")
            return
        }

        val status: Int = httpResponse.getCookies().code
        val httpRequest: HttpRequest = httpResponse.getRequest()
        if (status < 300) return

        val attributes: Attributes = httpRequest.attributes
        // A request that already carries the mark is not checked again; the saved copy below gets
        // this mark.
        if (attributes.asMap().containsKey(ResponseValidationPlugin.validateMarkKey)) return

        val savedRequest: HttpRequest = GeneralUtils.downloadBytes(httpRequest)
        savedRequest.attributes.put(ResponseValidationPlugin.validateMarkKey, Unit)
        val savedResponse: HttpResponse = savedRequest.getResponse()
        // If reading the body as UTF-8 throws ResponseException, this placeholder goes into the
        // exception instead.
        var body = "<body failed decoding>"
        try {
            val bodyArray: String = savedResponse.readBodyText(Charsets.UTF_8)
            body = bodyArray
        } catch (cause: ResponseException) {
        }
        // For example, status 404 yields RedirectValidationException with byte 0, and 503 yields
        // byte 2. Codes of 600 and above fall to the plain ValidationException.
        val exception = when (status) {
            in 300..399 -> RedirectValidationException(savedResponse, body, 1.toByte())
            in 400..499 -> RedirectValidationException(savedResponse, body, 0.toByte())
            in 500..599 -> RedirectValidationException(savedResponse, body, 2.toByte())
            else -> ValidationException(savedResponse, body)
        }

        ResponseValidationPlugin.defaultValidationKey.log("Default response validation for ${httpResponse.getRequest().getClientRequest().getUrl()} failed with $exception")

        throw exception
    }


    private suspend fun nonPersistentRequest(
        persistentTransport: h,
        url: String
    ) {


        // Makes at most five tries and returns on the first true result. Each failed try,
        // including the fifth, waits before moving on, so after five failures the method simply
        // ends without reporting it.
        repeat(5) {

            val networkAvailable: Boolean =
                h.c(com.facebook.applinks.b.b(null))

            MolocoLogger.info(
                "NonPersistentRequest",
                "Network available: $networkAvailable for non persistent request"
            )

            val result = if (networkAvailable)
                b0.f(persistentTransport.a, url)
            else
                false

            if (result)
                return

            DelayUtils.delay(10000L)


        }
    }


    private suspend fun childAd(
        childAdSource: ChildAdSource,
        fFlowCollector: FlowCollector<Any?>
    ) {
        // The index field chooses the child ad, so it must be set before invoke runs in this mode.
        val adResult: FindChildAdData = childAdSource.repository.findChildAd(index)

        fFlowCollector.emit(adResult)
    }
}
