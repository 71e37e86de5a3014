/*
 * Visitor callback whose mode picks one of three behaviours over a shared Ref.BooleanRef flag.
 * Mode 0, used by the secondary constructor, skips the subtree of a detached DragAndDropNode and
 * continues past attached ones; mode 1 stops the traversal at the first StateHolderBase with a
 * pendingUpdate and sets flag to false; any other mode returns false once, for the first null
 * argument seen while flag is false, and true otherwise.
 */
package unnamed

import kotlin.jvm.internal.Ref

public class FlagCallback(
    val flag: Ref.BooleanRef,
    val mode: Byte
) : Function1<Any?, Any?> {

    /**
     * context and node are not kept; only flag is stored, with mode 0.
     */
    public constructor(context: TraversalContext, node: DragAndDropNode, flag: Ref.BooleanRef) : this(flag, 0)

    public override fun invoke(p1: Any?) : Any? {
        return when (mode.toInt()) {
            0 -> {
                val target = (p1 as DragAndDropNode)
                when {
                    !target.isAttached -> VisitResult.SkipSubtreeAndContinueTraversal
                    else -> {
                        target.selfReference?.let { _ ->
                            Preconditions.checkFailed("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        }
                        target.selfReference = null
                        flag.element = flag.element
                        VisitResult.ContinueTraversal
                    }
                }
            }
            1 -> {
                when {
                    (p1 as StateHolderBase).pendingUpdate -> {
                        flag.element = false
                        VisitResult.CancelTraversal
                    }
                    else -> VisitResult.ContinueTraversal
                }
            }
            else -> {
                when {
                    !flag.element && p1 == null -> {
                        flag.element = true
                        false
                    }
                    else -> true
                }
            }
        }
    }
}
