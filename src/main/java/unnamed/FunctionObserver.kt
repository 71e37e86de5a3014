/*
 * Wraps a one-argument function as a ChangeListener that also hands the function back through
 * FunctionAdapter. onChanged passes each value, null included, straight to the function. equals
 * and hashCode both depend only on the wrapped function, so a collection can find or remove a
 * listener by the function it was built from. No method's result depends on kind.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Instances are immutable: both fields are fixed at construction and exposed to Java as plain
 * fields.
 */
class FunctionObserver(
    @JvmField val function : (Any?) -> Unit,
    @JvmField val kind : Byte
) : ChangeListener, FunctionAdapter {

    /**
     * equals reads this method on the other object, so any listener that reports an equal delegate
     * counts as the same listener.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Every kind forwards the value to the wrapped function in the same way.
    override fun onChanged(value: Any?) {
        // The wrapped function's return value is discarded, and anything it throws reaches the
        // caller.
        when (kind){
            0.toByte() -> function.invoke(value)
            1.toByte() -> function.invoke(value)
            2.toByte() -> function.invoke(value)
            3.toByte() -> function.invoke(value)
            4.toByte() -> function.invoke(value)
            5.toByte() -> function.invoke(value)
            6.toByte() -> function.invoke(value)
            7.toByte() -> function.invoke(value)
            8.toByte() -> function.invoke(value)
            9.toByte() -> function.invoke(value)
            10.toByte() -> function.invoke(value)
            11.toByte() -> function.invoke(value)
            12.toByte() -> function.invoke(value)
            13.toByte() -> function.invoke(value)
            14.toByte() -> function.invoke(value)
            15.toByte() -> function.invoke(value)
            16.toByte() -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Equality needs both interface checks, then compares this function with the other object's
     * delegate using the function's own equals. Because kind is never compared, observers built
     * from one lambda instance with kinds 0 and 5 are equal. An object that is only a
     * ChangeListener, or only a FunctionAdapter, is never equal, even if it wraps the same
     * function.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind){
            0.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            1.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            2.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            3.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            4.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            5.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            6.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            7.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            8.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            9.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            10.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            11.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            12.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            13.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            14.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            15.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            16.toByte() -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
            else -> (other is ChangeListener) && (other is FunctionAdapter) && ((function) == other.getFunctionDelegate())
        }
    }

    /**
     * The hash is the function's own hash with kind left out. This matches equals: observers that
     * differ only in kind compare equal, so they must hash the same to be found in hash-based sets
     * and maps.
     */
    override fun hashCode(): Int {
        return when (kind){
            0.toByte() -> function.hashCode()
            1.toByte() -> function.hashCode()
            2.toByte() -> function.hashCode()
            3.toByte() -> function.hashCode()
            4.toByte() -> function.hashCode()
            5.toByte() -> function.hashCode()
            6.toByte() -> function.hashCode()
            7.toByte() -> function.hashCode()
            8.toByte() -> function.hashCode()
            9.toByte() -> function.hashCode()
            10.toByte() -> function.hashCode()
            11.toByte() -> function.hashCode()
            12.toByte() -> function.hashCode()
            13.toByte() -> function.hashCode()
            14.toByte() -> function.hashCode()
            15.toByte() -> function.hashCode()
            16.toByte() -> function.hashCode()
            else -> function.hashCode()
        }
    }
}
