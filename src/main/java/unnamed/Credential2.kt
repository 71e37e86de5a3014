/*
 * Holds a credential in both decoded and encoded form together with its encoding. It counts as
 * empty when both strings are empty, and this is computed once at construction because every field
 * is immutable.
 */
package unnamed

class Credential2(
    val decoded: String,
    val encoded: String,
    val encoding: Encoding,
) {
    val isEmpty: Boolean = decoded.isEmpty() && encoded.isEmpty()
    val isNotEmpty: Boolean = !isEmpty

    // Equality and hash ignore the encoding.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credential2) return false
        if (decoded != other.decoded) return false
        if (encoded != other.encoded) return false
        return true
    }

    override fun hashCode(): Int {
        // This equals 31 * decoded.hashCode() + encoded.hashCode(), so instances that are equal
        // hash alike whatever their encoding.
        return encoded.hashCode() + decoded.hashCode() * 31
    }

    override fun toString(): String {
        return "Encodable(decoded=$decoded, encoded=$encoded, encoding=${encoding.name})"
    }

    companion object {
        val EMPTY = Credential2("", "", Encodings.DEFAULT)
    }
}
