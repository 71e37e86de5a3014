package unnamed

/**
 * A value this SDK does not know, kept as its raw string.
 */
data class UnknownSdkValue2(public val value: String) : ChatMode() {
    /**
     * Wraps the raw value, so for example "abc" prints as SdkUnknown(abc).
     */
    override public fun toString(): kotlin.String = "SdkUnknown(${value})"
}
