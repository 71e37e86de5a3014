/*
 * Carries a session id, a timestamp and extra custom keys as a value type.
 */
package unnamed

data class EventMetadata constructor(
        val sessionId: String,
        val timestamp: Long,
        val additionalCustomKeys: Map<*, *>,
)
