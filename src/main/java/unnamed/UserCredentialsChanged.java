/*
 * Stateless singleton for one CredentialsState case, whose toString returns its class name.
 */
package unnamed;

public final class UserCredentialsChanged extends CredentialsState {
    public static final UserCredentialsChanged INSTANCE = new UserCredentialsChanged();

    @Override
    public final String toString() {
        return "UserCredentialsChanged";
    }
}
