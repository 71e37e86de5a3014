/*
 * Wraps a one-argument lambda as a ChangeListener that passes each onChanged value straight to it,
 * with equality and hashing tied to the wrapped lambda.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

class FunctionWrapper2 (
    @JvmField val function: (Any?) -> Unit,
    @JvmField val kind: Byte): ChangeListener, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
            // Equal only to a listener adapter whose delegate is this exact lambda instance, which
            // keeps equals consistent with hashCode.
            return other is ChangeListener && other is FunctionAdapter && function === other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
            return function
    }

    override fun hashCode(): Int {
            return function.hashCode()
    }

    override fun onChanged(o: Any?) {
            function(o)
    }

}
