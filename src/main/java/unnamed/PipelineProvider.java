/*
 * Hands out the provider's single ServiceResponse handler and builds a new PipelineSession from
 * each config, which must be a non-null PipelineConfig.
 */
package unnamed;

public final class PipelineProvider extends InsetsDefaults {
    public final ServiceResponse handler = new ServiceResponse();

    @Override
    public final SessionHandler getHandler() {
        return this.handler;
    }

    @Override
    public final BaseTarget createSession(SessionConfig config) {
        PipelineConfig pipelineConfig = (PipelineConfig) config;
        pipelineConfig.getClass();
        return new PipelineSession(pipelineConfig);
    }
}
