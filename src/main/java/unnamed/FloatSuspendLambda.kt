/*
 * Wraps a float-to-float suspend step as a two-argument suspend lambda. The float is packed into a
 * PackedOffset and passed to the action stored under NodeKeys.offsetAction in the owner's scope
 * config. The PackedOffset that comes back is unpacked into a float. The resumed flag separates
 * the first run, which calls the action, from a later resumption, which only takes the delivered
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class FloatSuspendLambda(
    @JvmField val owner: FloatOwner,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField var resumed: Boolean = false;
    @JvmField var value: Float = 0f;

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each call builds a fresh instance that holds its own argument, so separate invocations
        // never share value or resumed.
        val lambda = FloatSuspendLambda(this.owner, completion as Continuation<Any?>);
        lambda.value = (value as Number).toFloat();
        return lambda as Continuation<Unit>;
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val floatValue = (value as Number).toFloat();
        return (create(floatValue, completion as Continuation<*>) as FloatSuspendLambda).invokeSuspend(Result.success(Unit));
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED;
        // On resumption this is the result delivered for the suspended action; on the first run it
        // is overwritten by the action's return value.
        var outcome = result.value;
        if (this.resumed) {
            result.throwOnFailure();
        } else {
            result.throwOnFailure();
            val temp = this.value;
            val receiver = this.owner.scope;
            val config = receiver.config;
            val action = (config.entries.get(NodeKeys.offsetAction) as Function2<Any?, Any?, Any?>?)
                ?: throw IllegalStateException("Required value was null.");
            val axisRange = receiver.config.require(VisibilityKeys.axisRange) as AxisRange;
            // The float is packed into the low 32 bits of the offset.
            val bits = temp.toRawBits().toLong() and 0xffffffffL;
            val offset = PackedOffset(bits);
            // Set before the call so that, if the action suspends, the next invokeSuspend takes
            // the resumption branch instead of calling the action again.
            this.resumed = true;
            outcome = action.invoke(offset, this);
            if (outcome === suspended) {
                return suspended;
            }
        }
        return Float.fromBits(((outcome as PackedOffset).packed and 0xffffffffL).toInt());
    }
}
