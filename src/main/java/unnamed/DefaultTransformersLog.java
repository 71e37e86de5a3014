/*
 * Holds one shared Ktor logger under the default transformers plugin name.
 */
package unnamed;

public abstract class DefaultTransformersLog {
    public static final KtorLogger LOG = KtorLoggerFactory.logger("io.ktor.client.plugins.defaultTransformers");
}
