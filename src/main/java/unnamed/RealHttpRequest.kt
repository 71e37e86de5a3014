/*
 * Holds an HTTP request's method, URL, headers, body and trailing headers in read-only properties,
 * and builds equality, hashing and its text form from those five fields.
 */
package unnamed

internal class RealHttpRequest(
	override val method: HttpMethod,
	override val url: RequestKey,
	override val headers: DefaultsContract,
	override val body: ValueKey,
	val trailingHeaders : DefaultSetting
): ProtocolRequest {
	override fun equals(other: Any?): Boolean =
		this === other || other is RealHttpRequest && method == other.method && url == other.url && headers == other.headers && body == other.body && trailingHeaders == other.trailingHeaders
	
	/**
	 * Folds the fields in declaration order with multiplier 31, so equal requests hash alike.
	 */
	override fun hashCode(): Int =
		(((method.hashCode() * 31 + url.hashCode()) * 31 + headers.hashCode()) * 31 + body.hashCode()) * 31 + trailingHeaders.hashCode()
	
	override fun toString(): String =
		"RealHttpRequest(method=$method, url=$url, headers=$headers, body=$body, trailingHeaders=$trailingHeaders)"
}
