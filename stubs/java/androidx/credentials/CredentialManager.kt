// Stands in for androidx.credentials' CredentialManager (Credential Manager with Google Play
// services' provider, not served on Maven Central here): no account store is reached, so a
// request finds no credential (NoCredentialException), as on a device without a signed-in
// account.
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException

interface CredentialManager {

    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
                throw NoCredentialException("No credentials available")
        }
    }
}
