// Stands in for androidx.credentials' GetCredentialResponse (not served here): the credential a
// request got.
package androidx.credentials

class GetCredentialResponse(val credential: Credential)
