/*
 * Credential holding a Bundle, tagged with the platform password credential type unless another
 * type is passed explicitly.
 */
package unnamed;

import android.os.Bundle;

public final class PasswordCredential extends BaseCredential {
    public PasswordCredential() {
        this(new Bundle());
    }

    /**
     * The no-argument constructor reaches this with an empty Bundle.
     */
    public PasswordCredential(Bundle data) {
        super(data, "android.credentials.TYPE_PASSWORD_CREDENTIAL");
    }

    public PasswordCredential(int i) {
    }

    public PasswordCredential(Bundle data, String type) {
        super(data, type);
    }
}
