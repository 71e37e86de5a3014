/*
 * Singleton CredentialsState marker; its toString returns TokenExpired, without Error.
 */
package unnamed;

public final class TokenExpiredError extends CredentialsState {
    public static final TokenExpiredError INSTANCE = new TokenExpiredError();

    @Override
    public String toString() {
        return "TokenExpired";
    }
}
