/*
 * Pairs an input value with a two-argument function, comparing and hashing by both so equal pairs
 * match in sets and maps.
 */
package unnamed

class SerializableLambda(
    val input: Any?,
    val serializeFn: Function2<Any?, Any?, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableLambda) return false

        if (input != other.input) return false
        if (serializeFn != other.serializeFn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = input?.hashCode() ?: 0
        // Uses the usual 31 multiplier; a null input contributes 0.
        result = 31 * result + serializeFn.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdkSerializableLambda(input=$input, serializeFn=$serializeFn)"
    }
}
