// Stands in for Firebase Authentication's AuthResult (firebase-auth, not served here): a finished
// sign-in and the provider's credential.
package com.google.firebase.auth;

public interface AuthResult {
    AuthCredential getCredential();
}
