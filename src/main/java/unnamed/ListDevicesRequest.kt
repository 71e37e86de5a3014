/*
 * Request value that carries only an access token. Equality requires the exact same class and
 * equal tokens, and toString always redacts the token.
 */
package unnamed

class ListDevicesRequest(builder: ListDevicesRequestBuilder) {
    val accessToken: String? = builder.accessToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ListDevicesRequest::class.java != other.javaClass) return false
        other as ListDevicesRequest
        if (accessToken != other.accessToken) return false
        return true
    }

    override fun hashCode(): Int {
        // A null token hashes as 0, and 961 is 31 * 31.
        return (accessToken?.hashCode() ?: 0) * 961
    }

    override fun toString(): String {
        return "ListDevicesRequest(accessToken=*** Sensitive Data Redacted ***,limit=null,paginationToken=null)"
    }
}
