package unnamed;

public final class PasswordType extends CredentialType {
    public static final PasswordType INSTANCE = new PasswordType();

    @Override
    public final String getCode() {
        return "PASSWORD";
    }

    @Override
    public final String toString() {
        return "Password";
    }
}
