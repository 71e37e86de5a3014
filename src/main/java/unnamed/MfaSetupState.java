/*
 * Singleton setup state whose code is "MFA_SETUP" and whose display text is "MfaSetup".
 */
package unnamed;

public final class MfaSetupState extends SetupBaseState {
    public static final MfaSetupState INSTANCE = new MfaSetupState();

    @Override // unnamed.SetupBaseState
    public final String getCode() {
        return "MFA_SETUP";
    }

    public final String toString() {
        return "MfaSetup";
    }
}
