/*
 * Wraps System.currentTimeMillis as a zero-argument function object that callers can hold and
 * invoke like any other function.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [System.currentTimeMillis]. */
class CurrentTimeMillisFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        // The Long result is boxed, because the function type returns Any?.
        return System.currentTimeMillis()
    }

    companion object {
        @JvmField
        val INSTANCE = CurrentTimeMillisFunction(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
    }
}
