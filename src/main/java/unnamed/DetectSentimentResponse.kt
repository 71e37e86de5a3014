/*
 * Holds a sentiment result and a targeted-sentiment result read from a FormatBuffer. It compares
 * and hashes by both values but keeps them out of its text form.
 */
package unnamed

class DetectSentimentResponse private constructor(
    val sentiment: Sentiment?,
    val targetedSentiment: TargetedSentiment?,
) {
    /**
     * The buffer's fields are cast down, so a value of any other type makes construction throw
     * ClassCastException.
     */
    constructor(buffer: FormatBuffer) : this(buffer.sentiment as Sentiment?, buffer.targetedSentiment as TargetedSentiment?);

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as DetectSentimentResponse
        if (sentiment != other.sentiment) return false
        if (targetedSentiment != other.targetedSentiment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sentiment?.hashCode() ?: 0
        result = 31 * result + (targetedSentiment?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns a fixed string, so neither sentiment value appears in logs or debug output.
     */
    override fun toString(): String = "DetectSentimentResponse(*** Sensitive Data Redacted ***)";
}
