/*
 * Holds a language code and a text, both copied by cast from a ChildContext, and compares requests
 * by the value of both fields.
 */
package unnamed

class DetectSyntaxRequest(builder: ChildContext) {
    val languageCode: SdkName? = builder.languageCode as SdkName?
    val text: String? = builder.text as String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || DetectSyntaxRequest::class.java != other.javaClass) return false
        val that = other as DetectSyntaxRequest
        if (languageCode != that.languageCode) return false
        if (text != that.text) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier mix, where a null field counts as 0, so a request with both
     * fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = (languageCode?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("DetectSyntaxRequest(")
        sb.append("languageCode=")
        sb.append(languageCode)
        sb.append(",")
        // Text is always masked, so printing or logging a request never shows its content.
        sb.append("text=*** Sensitive Data Redacted ***")
        sb.append(")")
        return sb.toString()
    }
}
