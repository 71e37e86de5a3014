/*
 * Holds one HTTP attempt's request, response result, protocol-level request and response, and
 * execution attributes, and exposes them through the InterceptorContext interface. Equality and
 * hashing use all five fields.
 */
package unnamed

public class HttpAttemptInterceptorContext public constructor(
    public override val request: Any?,
    response: Result<Any?>,
    public override val protocolRequest: CallRequest2,
    public override val protocolResponse: DefaultHttpResponse?,
    override val executionContext: AttributeContainer
) : InterceptorContext {
    /**
     * Anyone can read this property, but only this class can assign it.
     */
    public override var response: Result<Any?> = response
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares the same five fields that hashCode mixes, so equal contexts hash alike.
        if (other is HttpAttemptInterceptorContext) {
            if (this.request == other.request) {
                if (this.response == other.response &&
                    this.protocolRequest == other.protocolRequest &&
                    this.protocolResponse == other.protocolResponse
                ) {
                    return this.executionContext == other.executionContext
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Mixes fields with the usual multiplier of 31; request and protocolResponse contribute 0
        // when null.
        var result = this.request?.hashCode() ?: 0
        result = result * 31 + this.response.hashCode()
        result = result * 31 + this.protocolRequest.hashCode()
        result = result * 31 + (this.protocolResponse?.hashCode() ?: 0)
        return result * 31 + this.executionContext.hashCode()
    }

    override fun toString(): String {
        return "HttpAttemptInterceptorContext(request=" + this.request + ", response=" + this.response +
            ", protocolRequest=" + this.protocolRequest + ", protocolResponse=" + this.protocolResponse +
            ", executionContext=" + this.executionContext + ")"
    }
}
