/*
 * Credential exception for an interrupted request, carrying either the default interrupted type
 * string or a caller-supplied type that must be non-empty.
 */
package unnamed;

import java.util.Objects;

public final class CredentialInterruptedException extends CredentialException {
    public CredentialInterruptedException(CharSequence charSequence, String str) {
        // A null type fails here with NullPointerException, before the length check runs.
        super(charSequence, (String) Objects.requireNonNull(str));
        if (str.length() <= 0) {
            ExceptionHelper.throwIllegalArgument("type must not be empty");
            throw null;
        }
    }

    public CredentialInterruptedException(CharSequence charSequence) {
        super(charSequence, "android.credentials.GetCredentialException.TYPE_INTERRUPTED");
    }
}
