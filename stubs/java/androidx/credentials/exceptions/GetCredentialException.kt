// Stands in for androidx.credentials' GetCredentialException (not served here): a request that
// got no credential.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, val errorMessage: CharSequence?) :
    Exception(errorMessage?.toString())
