/*
 * Immutable span from start to end that carries an item and a tag string. Construction fails
 * through TextPreconditions when start is greater than end; equal bounds are allowed.
 */
package unnamed

data class Range2 private constructor(
    val item: Any?,
    val start: Int,
    val end: Int,
    val tag: String,
) {
    constructor(tag: String, start: Int, end: Int, item: Any?) : this(item, start, end, tag)

    constructor(start: Int, end: Int, item: Any?) : this("", start, end, item)

    init {
        if (start > end)
            TextPreconditions.fail("Reversed range is not supported")
    }

    override fun toString(): String {
        return "Range(item=${item}, start=$start, end=$end, tag=$tag)"
    }
}
