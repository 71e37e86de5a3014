/*
 * Wraps a suspend lambda as a Compose PointerInputEventHandler and runs it on invoke. equals and
 * hashCode go through the wrapped function, so two adapters around the same function compare
 * equal.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.FunctionAdapter

class PointerHandlerAdapter(val function: suspend PointerInputScope.()->Unit) : PointerInputEventHandler, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both a PointerInputEventHandler and a
        // FunctionAdapter.
        if (other is PointerInputEventHandler && other is FunctionAdapter) {
            return (function as Function<*>) == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun hashCode(): Int {
        return (function as Function<*>).hashCode()
    }

    override suspend fun PointerInputScope.invoke() {
        function(this)
    }
}
