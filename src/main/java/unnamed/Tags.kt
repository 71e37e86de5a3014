/*
 * Wraps a tag map as a value type, and EMPTY is built from TagDefaults.initialTags.
 */
package unnamed

data class Tags constructor(
        val tags: Map<*, *>,
) {
	companion object {
		@JvmField
		val EMPTY = Tags(TagDefaults.initialTags)
	}
}
