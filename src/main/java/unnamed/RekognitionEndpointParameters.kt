/*
 * Holds the four endpoint-provider parameters read from a RekognitionParamsSource, with equality,
 * hashing and text built from all four. endpoint and region may be null. A null useDualStack or
 * useFips makes construction call failRequirement with a message naming that parameter.
 */
package unnamed

class RekognitionEndpointParameters(builder: RekognitionParamsSource) {
    val endpoint: String? = builder.endpoint
    val region: String? = builder.region
    /**
     * The builder value is used when present; only a null one reaches failRequirement.
     */
    val useDualStack: Boolean? = builder.useDualStack ?: failRequirement("endpoint provider parameter #useDualStack is required")
    val useFips: Boolean? = builder.useFips ?: failRequirement("endpoint provider parameter #useFips is required")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RekognitionEndpointParameters) return false
        if (endpoint != other.endpoint) return false
        if (region != other.region) return false
        if (useDualStack != other.useDualStack) return false
        if (useFips != other.useFips) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold, with 0 for a null field. Two parameter sets that are
     * equal under equals therefore hash the same.
     */
    override fun hashCode(): Int {
        var result = endpoint?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (useDualStack?.hashCode() ?: 0)
        result = 31 * result + (useFips?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses the same field order as equals and hashCode, with no spaces after the commas.
     */
    override fun toString(): String = buildString {
        append("RekognitionEndpointParameters(")
        append("endpoint=$endpoint,")
        append("region=$region,")
        append("useDualStack=$useDualStack,")
        append("useFips=$useFips)")
    }
}
