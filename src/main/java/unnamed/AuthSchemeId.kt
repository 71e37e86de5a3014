/*
 * Wraps an auth scheme id string as an inline value and prints it as AuthSchemeId(id=...).
 */
package unnamed

@JvmInline
public value class AuthSchemeId(public val id: String) {
    override fun toString(): String {
        return "AuthSchemeId(id=$id)"
    }
}
