/*
 * Response built by copying the builder's lexicon list and paging token at construction; both may
 * be null. Equality and hashing use both fields, and toString prints them.
 */
package unnamed

class ListLexiconsResponse(builder: LexiconsRequestBuilder) {
    val lexicons: ArrayList<LexiconField>? = builder.lexicons
    val nextToken: String? = builder.nextToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so a subclass instance never equals this one.
        if (other == null || javaClass != other.javaClass) return false
        other as ListLexiconsResponse
        return lexicons == other.lexicons && nextToken == other.nextToken
    }

    override fun hashCode(): Int = (lexicons?.hashCode() ?: 0) * 31 + (nextToken?.hashCode() ?: 0)

    override fun toString(): String =
        "ListLexiconsResponse(lexicons=${lexicons},nextToken=${nextToken})"
}
