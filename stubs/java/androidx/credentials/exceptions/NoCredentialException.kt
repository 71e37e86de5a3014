// Stands in for androidx.credentials' NoCredentialException (not served here): no account holds
// a credential the request can use.
package androidx.credentials.exceptions

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
