// Stands in for androidx.credentials' GetCredentialRequest (not served here): the options a
// sign-in asks for.
package androidx.credentials

class GetCredentialRequest(val credentialOptions: List<CredentialOption>)
