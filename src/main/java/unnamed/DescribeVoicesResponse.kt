/*
 * Holds one page of voices and an optional next-page token, filled from a DescribeVoicesBuilder.
 * Equality, hashing and the text form all use both fields, so two responses are equal only when
 * both fields match.
 */
package unnamed

class DescribeVoicesResponse private constructor(
    val nextToken: String?,
    val voices: ArrayList<*>?,
) {
    constructor(rs: DescribeVoicesBuilder) : this(rs.nextToken, rs.voices);

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DescribeVoicesResponse
        return nextToken == other.nextToken && voices == other.voices
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a response with both fields null hashes to 31 * 0 + 0 = 0.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (voices?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
                append("DescribeVoicesResponse(")
                append("nextToken=$nextToken,")
                append("voices=$voices")
                append(")")
            };
}
