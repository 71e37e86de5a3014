/*
 * Holds a read-only, copied multi-value header map whose keys live in a HeaderNameMap, and answers
 * single-value lookups with a key's first value. It equals another HeaderMap with equal contents,
 * or any read-only MultiValueMap with equal entries.
 */
package unnamed

internal abstract class HeaderMap(source: Map<String, List<String>>) : MultiValueMap {

    /**
     * toMutableList gives each key a new list, so later changes to the caller's lists do not show
     * through.
     */
    private val values: Map<String, List<String>> =
        source.mapValues { it.value.toMutableList() }
            .let { copied -> HeaderNameMap<List<String>>().apply { putAll(copied) } }

    final override val isReadOnly: Boolean get() = true

    final override fun valuesFor(key: String): List<String>? {
        return values[key]
    }

    final override fun isSealed(): Boolean {
        // Sealed depends only on whether an Accept-Encoding entry exists, matched by
        // HeaderNameMap's own key rules.
        return values.containsKey("Accept-Encoding")
    }

    final override val entries: Set<Map.Entry<String, List<String>>> get() = values.entries

    final override fun get(key: String): String? {
        // A key present with an empty list yields null, the same as a missing key.
        return valuesFor(key)?.firstOrNull()
    }

    final override fun isEmpty(): Boolean = values.isEmpty()

    final override fun equals(other: Any?): Boolean = when {
        other is HeaderMap -> values == other.values

        other is MultiValueMap -> other.isReadOnly && entries == other.entries

        else -> false
    }

    final override fun hashCode(): Int = values.hashCode()
}
