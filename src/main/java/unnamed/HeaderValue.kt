/*
 * Immutable pair of a header value and its parameter list, with equality and hashing over both
 * fields. Params are compared as a list, so the same params in a different order make two values
 * unequal. Construction reads the first parameter named q.
 */
package unnamed

public class HeaderValue(
    public val value: String,
    public val params: List<HeaderValueParam>
) {
    /**
     * A missing q parameter, or one with a null value, skips the parse.
     */
    init {
        // the parsed q value is not kept
        params.firstOrNull { it.name == "q" }?.value?.let { kotlin.text.c.e(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderValue) return false
        if (value != other.value) return false
        if (params != other.params) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        // Multiplying by 31 mixes both field hashes; objects equal under equals hash alike because
        // both methods use the same two fields.
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String = "HeaderValue(value=$value, params=$params)"
}
