/*
 * Immutable request holding an access token and a WebAuthn credential copied from a
 * RegistrationBuilder, with value equality over both fields and a string form that hides the
 * token.
 */
package unnamed

class CompleteWebAuthnRegistrationRequest(builder: RegistrationBuilder) {

    val accessToken: String? = builder.accessToken as String?
    val credential: WebAuthnCredential? = builder.credential as WebAuthnCredential?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompleteWebAuthnRegistrationRequest

        if (accessToken != other.accessToken) return false
        if (credential != other.credential) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a request with both fields null hashes to 0.
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (credential?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "CompleteWebAuthnRegistrationRequest(" +
        "accessToken=*** Sensitive Data Redacted ***," +
        "credential=$credential)"
}
