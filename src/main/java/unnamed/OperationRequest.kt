/*
 * Pairs an attribute context with any subject; data class equality compares both.
 */
package unnamed

data class OperationRequest(
    val context: AttributeContainer,
    val subject: Any?
)
