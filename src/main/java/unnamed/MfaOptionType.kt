/*
 * Value type built from the first and second components of a PersonalizationState, with equality,
 * hashing and text form all based on both fields.
 */
package unnamed

class MfaOptionType(state: PersonalizationState) {
    val attributeName: String? = state.first as String?
    val deliveryMedium: ContactType? = state.second as ContactType?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MfaOptionType

        if (attributeName != other.attributeName) return false
        if (deliveryMedium != other.deliveryMedium) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0; for example, both null give 31 * 0 + 0 = 0.
        var result = attributeName?.hashCode() ?: 0
        result = 31 * result + (deliveryMedium?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("MfaOptionType(")
        append("attributeName=$attributeName,")
        append("deliveryMedium=$deliveryMedium")
        append(")")
    }
}
