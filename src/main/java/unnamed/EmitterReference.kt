/*
 * Wraps ValueEmitter.emit as a reusable three-argument function object that also counts as a
 * suspend function, so emit can be passed where such a function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ValueEmitter.emit], invoked with the emitter, the value and the continuation.
 */
class EmitterReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?>, SuspendFunction {

    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        // A first argument that is not a ValueEmitter throws ClassCastException, and emit's return
        // value is passed back unchanged.
        return (a1 as ValueEmitter).emit(a2, a3 as Continuation<Any?>?)
    }

    companion object {
        @JvmField
        val EMIT_FUNCTION = EmitterReference(
            3,
            ValueEmitter::class.java,
            "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
    }
}
