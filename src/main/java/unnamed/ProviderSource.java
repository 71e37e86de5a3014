/*
 * Single-method contract for anything that yields a ProviderResult on request.
 */
package unnamed;

public interface ProviderSource {
    ProviderResult provide();
}
