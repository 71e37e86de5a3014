package unnamed;

/**
 * Gives access to a session and its configuration through two getters.
 */
public interface ProviderHolder3 {
    SessionConfig getConfig();
    Session getSession();
}
