/*
 * Link annotation holding a URL and an optional style. Equality and hashing use both fields, while
 * toString shows only the URL.
 */
package unnamed

class LinkUrlAnnotation(val url: String,
                        override val spanStyle: LinkStyle?) : LinkAnnotationBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkUrlAnnotation) return false
        if (url != other.url) return false
        if (spanStyle != other.spanStyle) return false
        return true
    }

    /**
     * A null style adds 0, so the result is then url.hashCode() multiplied by 961, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int = (url.hashCode() * 31 + (spanStyle?.hashCode() ?: 0)) * 31

    override fun toString(): String = ReportHelper.concatThreeStrings("LinkAnnotation.Url(url=", url, ")")
}
