/*
 * A value holder for an interceptor context: the request, a mutable response result, the optional
 * protocol request and response, and the execution attributes. Equality compares the first four by
 * value and the attribute container by identity.
 */
package unnamed

class HttpFinalInterceptorContext(
    override val request: Any?,
    override var response: Result<Any?>,
    override val protocolRequest: ProtocolRequestData?,
    override val protocolResponse: DefaultHttpResponse?,
    override val executionContext: AttributeContainer,
) : InterceptorContext {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpFinalInterceptorContext) return false
        return request == other.request &&
                response == other.response &&
                protocolRequest == other.protocolRequest &&
                protocolResponse == other.protocolResponse &&
                executionContext === other.executionContext
    }

    override fun hashCode(): Int {
        var result = request?.hashCode() ?: 0
        // Because response is a var used in both equals and hashCode, reassigning it changes the
        // results of both.
        result = 31 * result + response.hashCode()
        result = 31 * result + (protocolRequest?.hashCode() ?: 0)
        result = 31 * result + (protocolResponse?.hashCode() ?: 0)
        result = 31 * result + executionContext.hashCode()
        return result
    }

    override fun toString(): String =
        "HttpFinalInterceptorContext(request=$request, response=$response, protocolRequest=$protocolRequest, protocolResponse=$protocolResponse, executionContext=$executionContext)"
}
