/*
 * Bundles the request, protocol request, execution attributes and a reassignable protocol response
 * for response-interceptor handling.
 */
package unnamed

data class HttpProtocolResponseInterceptorContext(
    override val request: Any?,
    override val protocolRequest: CallRequest,
    override var protocolResponse: DefaultHttpResponse,
    override val executionContext: AttributeContainer,
): ProviderHolder
