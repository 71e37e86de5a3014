/*
 * Builds an Intent from the XML attributes of a styled view and gives the object equality based on
 * that Intent. parseAttributes first lets the base class read its own attributes. It then reads
 * the package, class, action and data strings, replacing the ${applicationId} placeholder with the
 * app's package name, and keeps one more expanded string in dataString. equals, hashCode and
 * toString read only the two fields set there, so they reflect parsed values only after
 * parseAttributes has run.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet

class ActivityAlias(di: StyleContext) : BaseStyledView(di) {
    @JvmField
    var intent: Intent? = null
    @JvmField
    var dataString: String? = null

    /**
     * Intents are compared with filterEquals, which checks action, data, type, package, component
     * and categories but not extras. Two null intents also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === (other ?: return false)) return true

        return other is ActivityAlias &&
                super.equals(other) &&
                (if (intent != null) intent!!.filterEquals(other.intent)
                else other.intent == null) &&
                dataString == other.dataString
    }

    /**
     * Uses filterHashCode, which pairs with filterEquals, so objects that are equal hash alike. A
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var h = super.hashCode()
        h *= 31
        h += if (intent != null) intent!!.filterHashCode() else 0
        h *= 31
        h += if (dataString != null) dataString.hashCode() else 0
        return h
    }

    override fun parseAttributes(context: Context, set: AttributeSet) {
        super.parseAttributes(context, set)

        // Indices in ActivityStyleable.attrs as read here: 4 is the target package, 0 the class, 1
        // the action, 2 the data URI and 3 dataString.
        val a = context.resources.obtainAttributes(
            set, ActivityStyleable.attrs
        )
        val targetPackageName = expandApplicationId(
            context, a.getString(4)
        )
        // Creates the intent on first use, so intent is non-null from here on and each later step
        // changes this same object.
        val intent = this.intent ?: Intent().apply { this@ActivityAlias.intent = this }
        intent.setPackage(targetPackageName)

        var targetName = a.getString(0)
        if (targetName != null) {
            // A class name that starts with '.' is first combined with the context's package name.
            if (targetName[0] == '.') {
                targetName = AdLogger.concat(context.packageName, targetName)
            }
            // The ComponentName takes its package from context, not from targetPackageName.
            val component = ComponentName(context, targetName)
            if (this.intent != null) {
                this.intent!!.component = component
            } else {
                val ai = Intent()
                ai.component = component
                this.intent = ai
            }
        }

        val action = a.getString(1)
        val data = expandApplicationId(
            context,
            a.getString(2)
        )
        // The action is assigned even when it is null, which clears any earlier action.
        if (this.intent != null) {
            this.intent!!.action = action
        } else {
            val ai = Intent()
            ai.action = action
            this.intent = ai
        }

        // Data is set only when present, so a missing attribute leaves any earlier URI in place.
        if (data != null) {
            val dataUri = Uri.parse(data)
            if (this.intent != null) {
                this.intent!!.data = dataUri
            } else {
                val ai = Intent()
                ai.data = dataUri
                this.intent = ai
            }
        }

        dataString = expandApplicationId(
            context,
            a.getString(3)
        )

        // The TypedArray must be recycled after the last read; a must not be used after this.
        a.recycle()
    }

    override fun toString(): String {
        val component = if (intent != null) intent!!.component else null
        val sb = StringBuilder(super.toString())
        if (component != null) {
            sb.append(" class=")
            sb.append(component.className)
        } else {
            val action = (if (intent != null) intent!!.action else null)
            if (action != null) {
                sb.append(" action=")
                sb.append(action)
            }
        }

        return sb.toString()
    }

    companion object {
        @JvmStatic
        fun expandApplicationId(context: Context, content: String?): String? {
            content ?: return null
            val applicationId = context.packageName
            return content.replace("\${applicationId}", applicationId, false)
        }
    }
}
