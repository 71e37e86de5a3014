/*
 * Immutable credential record. withCredentials builds a refreshed token that takes new keys, a new
 * session token, expiry and refresh token, and carries accountId, tokenType, idToken, clientId and
 * dpopKey over from the given token.
 */
package unnamed

data class LoginToken(
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String,
    val accountId: String,
    val tokenType: String?,
    val expiresAt: ExpirationTime,
    val refreshToken: String,
    val idToken: String?,
    val clientId: String,
    val dpopKey: String
) {
    companion object {
        /**
         * Gives the same result as token.copy with those five fields replaced; named arguments
         * make the parameter order irrelevant.
         */
        @JvmStatic
        fun withCredentials(
            token: LoginToken,
            accessKeyId: String,
            secretAccessKey: String,
            sessionToken: String,
            expiresAt: ExpirationTime,
            refreshToken: String
        ): LoginToken {
            return LoginToken(
                accessKeyId = accessKeyId,
                secretAccessKey = secretAccessKey,
                sessionToken = sessionToken,
                accountId = token.accountId,
                tokenType = token.tokenType,
                idToken = token.idToken,
                clientId = token.clientId,
                dpopKey = token.dpopKey,
                expiresAt = expiresAt,
                refreshToken = refreshToken
            )
        }
    }
}
