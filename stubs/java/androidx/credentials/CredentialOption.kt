// Stands in for androidx.credentials' CredentialOption (not served here): one kind of credential
// a request asks for, by its type and request data.
package androidx.credentials

import android.os.Bundle

abstract class CredentialOption(
    val type: String,
    val requestData: Bundle,
)
