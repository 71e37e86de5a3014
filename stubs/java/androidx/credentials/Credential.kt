// Stands in for androidx.credentials' Credential (not served here): a credential by its type and
// data.
package androidx.credentials

import android.os.Bundle

abstract class Credential(val type: String, val data: Bundle)
