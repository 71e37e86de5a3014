/*
 * Does one of several host-view actions, chosen by the kind byte fixed at construction. Kind 0
 * runs a block on the host's handler thread. Kind 1 moves focus in the direction of a key event.
 * Kinds 2 to 7, and any other value, return one of the host's services. A given instance always
 * takes the same branch, so callers pick the behavior through the kind they construct it with.
 */
package unnamed

import android.os.Looper
import kotlin.jvm.internal.Ref

/** 호스트 뷰에 대한 동작을 종류별로 수행하는 함수 */
class HostSlotFunction(val owner: ViewHost, val kind: Byte) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        val functionType = kind
        val composeView: ViewHost = owner

        when (functionType.toInt()) {
            0 -> {
                val block = p1 as Function0<*>

                val composeViewHandler = composeView.handler
                // With no handler, the null looper never equals the current looper and
                // handler?.post does nothing, so the block is dropped.
                if (composeViewHandler?.looper != Looper.myLooper()) {
                    val handler = composeView.handler
                    handler?.post(FunctionRunnable(block, 0))
                } else {
                    block()
                }
                return kotlin.Unit
            }
            1 -> {
                val keyEvent = p1 as KeyEventHolder
                val focusOwner = composeView.focusOwner
                val direction = keyEvent.direction

                // The cast expects the host's focus owner to be a HostFocusOwner; any other type
                // throws ClassCastException.
                val focusOwnerImpl = focusOwner as HostFocusOwner
                val ownerView = focusOwnerImpl.hostView
                val focusedRect = focusOwnerImpl.activeFocusTarget()
                // Focus is first moved among child views, and only if an active focus target
                // exists; when there is none, or that move fails, a focus search runs across the
                // owner instead.
                if (focusedRect == null || !focusedRect.isActive || !ownerView.moveFocusInChildren(direction)) {
                    // The Ref lets FocusSearchCallback write a result back out of the search.
                    val ref = Ref.ObjectRef<Boolean?>()
                    ref.element = false
                    val focusRect = focusOwnerImpl.activeFocusTarget()
                    val isFocused =
                        focusOwnerImpl.searchFocus(direction, ownerView.embeddedViewFocusRect, FocusSearchCallback(ref, direction))
                    if ((isFocused != true || focusRect === focusOwnerImpl.activeFocusTarget()) &&
                        isFocused != null && ref.element != null && isFocused
                    ) {
                        ref.element!!
                    }
                }

                return kotlin.Unit
            }
            2 -> {
                return composeView.savedStateRegistry
            }
            3 -> {
                return composeView.scrollCaptureInProgress
            }
            4 -> {
                return composeView.inputModeManager
            }
            5 -> {
                return composeView.textInputService
            }
            6 -> {
                return composeView.softwareKeyboardController
            }
            7 -> {
                return composeView.textToolbar
            }
            else -> {
                // Kind 8 and every value outside 0 to 7 fall through to the pointer icon service.
                return composeView.pointerIconService
            }
        }
    }
}
