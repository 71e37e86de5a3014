package unnamed

data class OperationAuthConfig(
    /// The auth scheme resolver for determining the auth scheme to use for an operation
    val authSchemeResolver: AuthResolver,
    /// The auth schemes configured for this service
    val configuredAuthSchemes: Map<*, *>,
    /// The identity providers for the service
    val identityProviderConfig: IdentityProviders,
) {
    public companion object {
        @JvmField
        public val DEFAULT: OperationAuthConfig = OperationAuthConfigDefaults.DEFAULT_CONFIG
    }
}
