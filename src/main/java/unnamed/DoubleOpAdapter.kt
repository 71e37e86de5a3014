/*
 * Adapts a DoubleTransform lambda to DoubleUnaryOperator by invoking it and converting the
 * returned Number to a Double; both kinds behave the same.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import java.util.function.DoubleUnaryOperator

class DoubleOpAdapter(@JvmField val op: Lambda<*>, @JvmField val kind: Byte) : DoubleUnaryOperator {

    override fun applyAsDouble(d: Double): Double {
        val transform = op as DoubleTransform
        return when (kind.toInt()) {
            0 -> (transform.invoke(d) as Number).toDouble()
            else -> (transform.invoke(d) as Number).toDouble()
        }
    }
}
