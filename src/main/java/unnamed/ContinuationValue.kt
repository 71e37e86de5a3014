/*
 * Wraps one string as a DefinitionRef, printed as Continuation(value=...).
 */
package unnamed

data class ContinuationValue(
    val value: String,
) : DefinitionRef {
    override fun toString(): String {
        return "Continuation(value=$value)"
    }
}
