/*
 * Chooses among four service variants by kind. createStep builds the matching step type, addHook
 * puts a new StepHook at the front of its hook list, and execute fills in the token. The shared
 * companion instances use kinds 0 to 3, and any kind above 2 takes the last branch. A step given
 * to addHook or execute must be the type createStep makes for the same kind, or the cast fails.
 */
package unnamed

class ServiceOwner(val kind: Byte) : EmojiInitCallback() {
    suspend fun resolveSigninToken(step: SigninStep, client: AnimationViews) {
        val ctx = step.section;
        // The token is resolved only when none is set, so an existing token is kept and repeated
        // calls make no new request.
        if (ctx.token == null) {
            val apiName = "Signin";
            val apiVersion = "SIGNIN";
            val defaultEndpoint = "signin";
            ctx.token = client.resolveToken(apiName, apiVersion, defaultEndpoint);
        }
    }

    suspend fun resolveSsoToken(step: SsoStep, client: AnimationViews) {
        val ctx = step.section;
        if (ctx.token == null) {
            ctx.token = client.resolveToken("Sso", "SSO", "sso");
        }
    }

    suspend fun resolveSsoOidcToken(step: SsoOidcStep, client: AnimationViews) {
        val ctx = step.section;
        if (ctx.token == null) {
            ctx.token = client.resolveToken("SsoOidc", "SSO_OIDC", "sso_oidc");
        }
    }

    suspend fun resolveStsToken(step: PipelineProvider, client: AnimationViews) {
        val ctx = step.response;
        if (ctx.token == null) {
            ctx.token = client.resolveToken("Sts", "STS", "sts");
        }
    }

    override fun createStep(): ServiceStep {
        return when (kind.toInt()) {
            0 -> SigninStep()
            1 -> SsoStep()
            2 -> SsoOidcStep()
            else -> PipelineProvider()
        }
    }

    override fun addHook(step: ServiceStep) {
        when (kind.toInt()) {
            // Index 0 places the new hook before any hooks already in the list.
            0 -> (step as SigninStep).section.hooks.add(0, StepHook())
            1 -> (step as SsoStep).section.hooks.add(0, StepHook())
            2 -> (step as SsoOidcStep).section.hooks.add(0, StepHook())
            else -> (step as PipelineProvider).response.hooks.add(0, StepHook())
        }
    }

    /**
     * config is not used; only client reaches the resolver.
     */
    override suspend fun execute(step: ServiceStep, client: AnimationViews, config: AnimationViews) {
        when (kind.toInt()) {
            0 -> resolveSigninToken(step as SigninStep, client)
            1 -> resolveSsoToken(step as SsoStep, client)
            2 -> resolveSsoOidcToken(step as SsoOidcStep, client)
            else -> resolveStsToken(step as PipelineProvider, client)
        }
    }

    companion object {
        @JvmField
        val SIGNIN = ServiceOwner(0);
        @JvmField
        val SSO = ServiceOwner(1);
        @JvmField
        val SSO_OIDC = ServiceOwner(2);
        @JvmField
        val STS = ServiceOwner(3);
    }
}
