/*
 * Styled item that reads a class name from its XML attributes during inflation and includes it in
 * equality, hashing and text form.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class TitledItem(context: StyleContext?) : BaseStyledView(context) {
    var className: String? = null

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        val ta = context.getResources().obtainAttributes(attrs, StyleableAttrs2.itemAttrs)
        val cls = ta.getString(0)
        // An absent attribute leaves any earlier className in place, and ta is recycled either
        // way.
        if (cls != null) {
            className = cls
        }
        ta.recycle()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is TitledItem) return false
        if (!super.equals(other)) return false
        return className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null className hashes as 0, matching equals, which treats two null names as equal.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder(super.toString())
        sb.append(" class=")
        if (className == null) sb.append("null") else sb.append(className)
        return sb.toString()
    }
}
