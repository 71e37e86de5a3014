package unnamed

import androidx.compose.runtime.Composable

/**
 * A navigation entry: its key, content key, metadata and content.
 */
class NavEntry(
    /**
     * The key of the entry.
     */
    val key: Any,

    /**
     * The key of the entry's content.
     */
    val contentKey: Any,

    /**
     * Additional metadata about the entry.
     */
    val metadata: Map<*, *>,

    /**
     * The content for the entry.
     */
    val content: ActionCallback2,
) {
    /**
     * Copies key, contentKey and metadata from entry but takes the new content.
     */
    constructor(
        entry: NavEntry,
        content: ActionCallback2,
    ) : this(entry.key, entry.contentKey, entry.metadata, content)

    /** Render the content for this entry. */
    @Composable
    fun renderContent() = content(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as NavEntry

        if (key != other.key) return false
        if (contentKey != other.contentKey) return false
        if (metadata != other.metadata) return false
        // content is compared by identity, so entries with equal keys but different content
        // instances are not equal.
        if (content !== other.content) return false

        return true
    }

    /**
     * Equal entries share the same content instance, so this hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = key.hashCode() * 31
        result = contentKey.hashCode() * 31 + result
        result = metadata.hashCode() * 31 + result
        return content.hashCode() * 31 + result
    }

    override fun toString(): String =
        "NavEntry(key=$key, contentKey=$contentKey, metadata=$metadata, content=$content)"
}
