package unnamed;

import kotlin.collections.EmptySet;

public final class GoogleIdOption extends CredentialRequestOption {
    public final String serverClientId;

    public GoogleIdOption(String str) {
        super("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", GoogleIdBundles.create(str), GoogleIdBundles.create(str), true, false, EmptySet.INSTANCE, 500);
        this.serverClientId = str;
        if (!(str.length() > 0)) {
            ArgumentChecks.fail("serverClientId should not be empty");
            throw null;
        }
    }
}
