package unnamed

import co.vellezo.offerwall.base.ui.T3

/**
 * Wraps one of two deferred actions, chosen by type, as a no-argument function.
 */
public class ViewActionLambda(public val value: Any?, public val extra: Any?, public val text: String, public val type: Byte) :
    Function0<Any> {

    override fun invoke(): Any {
        // Type 0 returns a conflicting-field-values message string; any other type calls
        // navigateViewUrl with text and extra, then returns Unit.
        when (this.type.toInt()) {
            0 -> return "Attempting to assign conflicting values '" + value + "' and '" + text +
                "' to field '" + ((extra as FieldDescriptor).info as FieldInfo).name + '\''

            else -> {
                val activity = value as T3
                activity.G_2().navigateViewUrl(text, extra as String)
                return Unit
            }
        }
    }
}
