/*
 * Immutable holder for a session id, with data-class equality.
 */
package unnamed

data class SessionDetails(
    val sessionId: String
)
