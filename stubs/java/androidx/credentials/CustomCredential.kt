// Stands in for androidx.credentials' CustomCredential (not served here): a credential of a
// provider's own type (e.g. a Google ID token), its fields in data.
package androidx.credentials

import android.os.Bundle

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)
