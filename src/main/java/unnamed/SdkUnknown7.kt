package unnamed

/**
 * A value that is not known to this SDK.
 */
class SdkUnknown7(override val value: String) : Sentiment() {
    /**
     * Equality and hash use only value, so two instances holding the same raw string are equal.
     */
    override fun equals(o: kotlin.Any?): Boolean {
        if (this === o) return true
        if (o !is SdkUnknown7) return false
        if (value != o.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SdkUnknown($value)"
    }
}
