/*
 * Holds one shared logger named for the Ktor client DefaultRequest plugin.
 */
package unnamed;

public abstract class DefaultRequestLoggerHolder {
    public static final Logger3 LOGGER = Logger3Factory.getLogger("io.ktor.client.plugins.DefaultRequest");
}
