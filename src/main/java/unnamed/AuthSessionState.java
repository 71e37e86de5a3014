/*
 * Mutable holder of account data: ids, names, tokens, timestamps, provider data and enrolled
 * factors. The full constructor copies the elements of the provider list into a new MutationFlag
 * holder, and sets isAnonymous to false and enrollmentData to null. The no-argument constructor
 * leaves every field at its Java default.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AuthSessionState {
    public String accountId;

    public String displayName;

    public boolean isNewUser;

    public String photoUrl;

    public String providerId;

    public MutationFlag providerData;

    public String refreshToken;

    public long creationTimestamp;

    public long lastSignInTimestamp;

    public boolean isAnonymous;

    public com.google.firebase.auth.zzd enrollmentData;

    public ArrayList enrolledFactors;

    public ImmutableObjectArray sessionToken;

    public AuthSessionState(
            String accountId,
            String displayName,
            boolean isNewUser,
            String photoUrl,
            String providerId,
            MutationFlag providerData,
            String refreshToken,
            long creationTimestamp,
            long lastSignInTimestamp,
            ArrayList enrolledFactors,
            ImmutableObjectArray sessionToken
    ) {
        this.accountId = accountId;
        this.displayName = displayName;
        this.isNewUser = isNewUser;
        this.photoUrl = photoUrl;
        this.providerId = providerId;

        // Copies the source list into a fresh holder
        MutationFlag newFlag = new MutationFlag(
                (byte) 0x1D
        );
        // providerData itself is dereferenced and so must be non-null, but a null list inside it
        // just copies nothing.
        List sourceList = (List) providerData.value;
        if (sourceList != null) {
            ((List) newFlag.value).addAll(sourceList);
        }
        this.providerData = newFlag;

        this.refreshToken = refreshToken;
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;

        // Default values for fields not included in constructor
        this.isAnonymous = false;
        this.enrollmentData = null;
        // Unlike providerData, the factor list and the session token keep the caller's references.
        this.enrolledFactors = enrolledFactors;
        this.sessionToken = sessionToken;
    }

    public AuthSessionState() {
    }

}
