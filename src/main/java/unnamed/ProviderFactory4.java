/*
 * Creates a ProviderInstance from a login request, work settings, a provider context and an array
 * of packable parameters.
 */
package unnamed;

public interface ProviderFactory4 extends ActionTarget {
    ProviderInstance create(LoginRequest log, WorkSpec settings, ProviderContext appContext, Packable[] params);
}
