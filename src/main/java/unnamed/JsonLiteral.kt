/*
 * JSON primitive that stores any body as its toString text, flagged as string or not, with an
 * optional descriptor that must be inline. Equality and hashing use only isString and content,
 * never the descriptor. For example, a literal built from the number 1 and one built from "1",
 * both with isString false, are equal.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

@OptIn(ExperimentalSerializationApi::class)
public class JsonLiteral(
    body: Any,
    override val isString: Boolean,
    public val descriptor: SerialDescriptor?
) : JsonPrimitive() {
    override val content: String = body.toString()

    init {
        // A non-inline descriptor makes construction throw IllegalArgumentException; null is
        // accepted.
        require(descriptor == null || descriptor.isInline) { "Failed requirement." }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as JsonLiteral
        // A string literal and a non-string literal with the same text, such as "true", are
        // unequal.
        if (isString != other.isString) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    // string content is printed quoted
    override fun toString(): String =
        if (isString) buildString { StringQuoter.appendQuoted(this, content) } else content
}
