/*
 * Exception that passes its message and a fixed create-credential-unsupported type string up to
 * ParseState.
 */
package unnamed;

public final class CreateCredentialUnsupportedException extends ParseState {
    public CreateCredentialUnsupportedException(CharSequence errorMessage) {
        super(errorMessage, "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION");
    }
}
