/*
 * Holds the same four endpoint parameters as the Rekognition version, but reads them by position
 * from a TopBoostBannerBinding. The mapping is first as endpoint, fourth as region, second as
 * useDualStack and third as useFips. Equality, hashing and text cover all four fields.
 */
package unnamed

class TranslateEndpointParameters(builder: TopBoostBannerBinding) {
    /**
     * Each positional value is cast with `as String?` or `as Boolean?`, so a non-null value of
     * another type throws ClassCastException. Only a null flag reaches failRequirement.
     */
    val endpoint: String? = builder.first as String?
    val region: String? = builder.fourth as String?
    val useDualStack: Boolean? = builder.second as Boolean? ?: failRequirement("endpoint provider parameter #useDualStack is required")
    /**
     * The order matters: useFips comes from `third` and region from `fourth`, not in field order.
     */
    val useFips: Boolean? = builder.third as Boolean? ?: failRequirement("endpoint provider parameter #useFips is required")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TranslateEndpointParameters) return false
        if (endpoint != other.endpoint) return false
        if (region != other.region) return false
        if (useDualStack != other.useDualStack) return false
        if (useFips != other.useFips) return false
        return true
    }

    /**
     * Uses the 31-multiplier fold with 0 for nulls, matching equals field by field.
     */
    override fun hashCode(): Int {
        var result = endpoint?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (useDualStack?.hashCode() ?: 0)
        result = 31 * result + (useFips?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("TranslateEndpointParameters(")
        append("endpoint=$endpoint,")
        append("region=$region,")
        append("useDualStack=$useDualStack,")
        append("useFips=$useFips)")
    }
}
