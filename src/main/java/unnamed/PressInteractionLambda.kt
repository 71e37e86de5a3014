/*
 * A two-argument suspend lambda that starts or ends a press on an InteractionNode, chosen by mode.
 * invoke makes a fresh instance through create and runs its body at once with a Unit result. The
 * body never suspends itself. Instead it launches a coroutine in the node's scope that hands the
 * interaction source a SuspendFrame (mode 0) or a SuspendFrameEnd wrapping the started frame (mode
 * 1). The node's activeFrame links the two modes: mode 0 sets it, and mode 1 reads and clears it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class PressInteractionLambda(
    val node: InteractionNode,
    completion: Continuation<Any?>?, val mode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode.toInt()) {
            // Both modes build a fresh instance that keeps the same node, so the mode chosen at
            // creation is preserved.
            0 -> PressInteractionLambda(node, completion as Continuation<Any?>, 0)
            else -> PressInteractionLambda(node, completion as Continuation<Any?>, 1)
        }
    }

    /**
     * p1 must be a ScopeHandle, or the cast throws ClassCastException before any body runs. p2 is
     * passed on as the continuation that create wraps.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (when (mode.toInt()) {
            0 -> {
                create(p1 as ScopeHandle, p2 as Continuation<*>)
            }
            else -> {
                create(p1 as ScopeHandle, p2 as Continuation<*>)
            }
        } as PressInteractionLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        when (mode.toInt()) {
            0 -> {
                // Mode 0 starts one frame and emits it to the interaction source. It is a no-op
                // while a frame is already active, so repeated starts do not duplicate events.
                if (node.activeFrame == null) {
                    val frame = SuspendFrame()
                    node.interactionSource?.let {
                        CoroutineLauncher.launch(node.coroutineScope(), null, null, ResumableLambda(it, frame, null, 0), 3)
                    }
                    // The frame is recorded even when interactionSource is null, so a later mode 1
                    // still finds and clears it and the start/end pairing on the node stays in
                    // step.
                    node.activeFrame = frame
                }
            }
            else -> {
                // Mode 1 ends the active frame, if there is one, then clears it so a later start
                // can begin a new one.
                node.activeFrame?.let { frame ->
                    val endFrame = SuspendFrameEnd(frame)
                    node.interactionSource?.let { source ->
                        CoroutineLauncher.launch(node.coroutineScope(), null, null, ResumableLambda(source, endFrame, null, 1), 3)
                    }
                    node.activeFrame = null
                }
            }
        }
        return Unit
    }
}
