// Stands in for Firebase Authentication's OAuthCredential (firebase-auth, not served here): an
// OAuth provider's credential with its ID token (Apple's is a JWT whose "sub" is the Apple id).
package com.google.firebase.auth;

public abstract class OAuthCredential extends AuthCredential {
    public abstract String getIdToken();
}
