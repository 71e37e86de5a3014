/*
 * A client for a sign-in service's CreateOAuth2Token operation, built on an SDK runtime.
 * Construction derives several pieces from the session config: a SigV4 scheme and a no-auth
 * scheme, the endpoint resolver, an interceptor factory, a metrics scope and a user agent. It also
 * registers the HTTP engine and the credentials provider with a resource registry that close()
 * closes. Each call builds a fresh operation with its own execution settings, context attributes,
 * telemetry, middleware and interceptors. It then runs one round trip through the shared HTTP
 * client wrapper.
 */
package unnamed

class SignInClientImpl(config: ConfigurableSession) : SignInClient {
    override fun close() {
        closeables.closeAll()
    }

    suspend fun createOAuth2Token(input: CreateOAuth2TokenRequest): CreateOAuth2TokenResponse {
        val inputType = CreateOAuth2TokenRequest::class
        val outputType = CreateOAuth2TokenResponse::class
        val telemetry = OperationTelemetry()
        telemetry.provider = DefaultTelemetry.NONE
        telemetry.spanKind = SpanType.CLIENT
        telemetry.attributes = AttributeSets.EMPTY
        telemetry.metrics = MetricsScope.NONE
        val execution = ExecutionConfig(16.toByte())
        val context = ExecutionAttributes()
        val serializer = RequestSerializer(13.toByte())
        val deserializer = ResponseDeserializer(9.toByte())
        // Telemetry starts from empty defaults and is then pointed at the config's provider, this
        // client's metrics scope, and attributes that mark the RPC system.
        telemetry.useProvider(config.telemetryProvider)
        telemetry.metrics = sdkServiceId
        val attributes = ContextUtils.mutableAttributes()
        SdkHelpers.putAttribute("rpc.system", attributes, "aws-api")
        telemetry.attributes = attributes
        // Auth draws on the scheme map and the interceptor factory built at construction, shared
        // by every call.
        execution.auth = AuthConfig(interceptorFactory, authSchemes, endpointResolver)
        execution.endpointResolver = NetworkSource(config)
        execution.applyRetryStrategy(config.retry.strategy as RetryHandler)
        execution.applyRetryPolicy(config.retryPolicy)
        context.put(SdkClientKeys.OPERATION_NAME, "CreateOAuth2Token")
        val typeInfo = SdkHelpers.putServiceName(context, SdkClientKeys.SERVICE_NAME, "Signin", inputType, outputType)
        val op = HttpOperation(execution, context, serializer, deserializer, typeInfo, telemetry)
        ContextUtils.putIfNotNull(context, HttpContextKeys.REQUEST_OVERRIDE, null)
        ContextUtils.putIfNotNull(context, HttpContextKeys.RESPONSE_OVERRIDE, null)
        ContextUtils.put(context, SdkClientKeys.CLIENT_NAME, "Signin")
        ContextUtils.put(context, SdkClientKeys.LOG_MODE, config.logMode)
        val regionKey = RegionKeys.REGION
        val region = config.region
        // The config region, when non-null, is stored both as the client region and as the signing
        // region. The signing service name is fixed as "signin".
        ContextUtils.putIfNotNull(context, regionKey, region)
        ContextUtils.putIfNotNull(context, SigningKeys.SIGNING_REGION, region)
        ContextUtils.put(context, SigningKeys.SIGNING_SERVICE, "signin")
        ContextUtils.put(context, SigningKeys.CREDENTIALS_PROVIDER, config.credentialsProvider)
        ContextUtils.putIfNotNull(context, AppKeys.APPLICATION_ID, config.applicationId)
        op.install(DefaultMiddleware())
        // Order in the list: the base interceptors come first, then the user-agent middleware, and
        // the config's interceptors are appended last.
        val interceptors = op.interceptors as ArrayList<Any?>
        SdkHelpers.addInterceptor(interceptors, DefaultInterceptors.BASE)
        SdkHelpers.registerMiddleware(UserAgentMiddleware(userAgent), op, op)
        interceptors.addAll(config.interceptors)
        return OperationRunner.roundTrip(op, serde, input)
    }


    val config: ConfigurableSession =
        config

    /**
     * Collects the resources this client closes. close() closes everything registered here.
     */
    val closeables: ResourceRegistry = ResourceRegistry()

    val serde: HttpClientWrapper =
        HttpClientWrapper(config.httpClientConfig.engine as HttpEngine)

    val endpointResolver: NetworkSource =
        NetworkSource(config)

    val authSchemes: kotlin.collections.Map<AuthSchemeKey, Any>

    val interceptorFactory: SessionCallback =
        SessionCallback(
            config,
            (21.toByte() as Byte)
        )

    val sdkServiceId: MetricsScope =
        MetricsScope(
            "aws.sdk.kotlin.runtime.auth.credentials.internal.signin",
            config.telemetryProvider
        )

    val userAgent: UserAgentInfo

    init {
        val httpConfig = config.httpClientConfig
        val seed =
            kotlin.collections.LinkedHashMap<AuthSchemeKey, Any>()
        // The schemes map starts as a copy of an empty map, so both checks below find nothing and
        // both schemes are added.
        val schemes =
            kotlin.collections.LinkedHashMap(seed)
        val sigV4Id = AuthSchemeKey("aws.auth#sigv4")
        if (schemes.get(sigV4Id) == null) {
            schemes.put(sigV4Id, SigV4Scheme(SignerDefaults.DEFAULT, "signin"))
        }
        val noAuthId = AuthSchemeKey("smithy.api#noAuth")
        if (schemes.get(noAuthId) == null) {
            schemes.put(noAuthId, NoAuthScheme.DEFAULT)
        }
        // authSchemes gets a read-only copy holding the SigV4 and no-auth entries.
        authSchemes = schemes.toMap()
        // The engine and the credentials provider are handed to the registry through addIfManaged,
        // which decides whether each is kept for close().
        ResourceUtils.addIfManaged(closeables, httpConfig.engine as HttpEngine)
        ResourceUtils.addIfManaged(closeables, config.credentialsProvider)
        // The user agent is built from the environment, with the service name and the config's
        // application ID.
        userAgent = UserAgentFactory.fromEnvironment(ServiceApiInfo("Signin", "1.5.123"), config.applicationId)
    }
}
