package unnamed

/**
 * SSO token together with its client registration details. It carries no extra attributes.
 */
public data class SsoToken(
    public val token: String,
    public val expiration: ExpirationTime,
    public val refreshToken: String?,
    public val clientId: String?,
    public val clientSecret: String?,
    public val registrationExpiresAt: ExpirationTime?,
    public val region: String?,
    public val startUrl: String?,
) : AttributeProvider {
    /**
     * Always empty; a token exposes no attributes.
     */
    override val attributes: ResolvedAttributes
        get() = EmptyAttributes
}
