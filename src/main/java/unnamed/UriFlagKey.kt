/*
 * Key over a Uri and a flag: equality needs the same class, an equal uri and the same flag, and
 * hashCode combines those two fields so equal keys hash alike.
 */
package unnamed

import android.net.Uri

class UriFlagKey(
    val flag: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UriFlagKey
        if (uri != other.uri) return false
        return flag == other.flag
    }

    override fun hashCode(): Int {
        return uri.hashCode() * 31 + flag.hashCode()
    }
}
