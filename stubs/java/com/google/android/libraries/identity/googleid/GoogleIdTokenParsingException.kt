// Stands in for Google Identity's GoogleIdTokenParsingException (googleid, not served here): the
// credential's data is not a Google ID token.
package com.google.android.libraries.identity.googleid

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)
