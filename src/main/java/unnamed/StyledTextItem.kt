/*
 * Styled view item that also carries optional text read from its XML attributes, with equality and
 * hashing that add that text to the base class's own.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class StyledTextItem(styleContext:StyleContext): BaseStyledView(styleContext) {

    var text:String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        return other != null && other is StyledTextItem && super.equals(other) && text.contentEquals(other.text)
    }

    /**
     * A null text hashes as 0, and contentEquals treats two null texts as equal, so hashCode stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    /**
     * Reads index 0 of StyleableAttrs2.attributes; when that attribute is absent, text keeps its
     * previous value. The typed array is recycled once read.
     */
    override fun readAttributes(context: Context, attrs: AttributeSet) {
        super.readAttributes(context, attrs)
        val obtainStyledAttributes =
            context.resources.obtainAttributes(attrs, StyleableAttrs2.attributes)
        val string = obtainStyledAttributes.getString(0)
        if (string != null) {
            text = string
        }
        obtainStyledAttributes.recycle()
    }
}
