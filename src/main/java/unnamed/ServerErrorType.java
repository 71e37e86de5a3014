/*
 * Stateless singleton that prints as ServerError.
 */
package unnamed;

public final class ServerErrorType extends CredentialsState {
    public static final ServerErrorType INSTANCE = new ServerErrorType();

    @Override
    public final String toString() {
        return "ServerError";
    }
}
