/*
 * Routes one two-argument invoke to seven behaviors chosen by branchKind, and each one casts the
 * bound receiver to its own type. Kinds 0 and 1 handle a focus change: on gaining focus they store
 * and activate a handle found by a focus-target visit, and on losing it they deactivate and clear
 * it. Kind 1 also notifies a callback, updates its request and swaps the modifier dispatched to
 * its owner. Kind 2 computes and stores a nullability check on a descriptor element; kinds 3 to 5
 * log at error, warning and info, kind 6 logs debug, and any other value logs verbose.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor

class SwitchingFunction2(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>,
    functionName: String,
    signature: String,
    access: Int,
    private val branchKind: Byte
) : FunctionReferenceImpl(arity, boundReceiver, ownerClass, functionName, signature, access), Function2<Any?, Any?, Any?> {
    /**
     * branchKind is compared as an Int, so for example 2 selects the descriptor branch and any
     * value above 6 falls to verbose logging.
     */
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? = when (branchKind.toInt()) {
        0 -> (receiver as FocusTrackingNode).let { node ->
            val previous = firstArg as FocusState
            val current = secondArg as FocusState
            if (!node.enabled) return@let
            val gained = current.isFocused
            // Only a real transition matters: if the previous and current focused flags are equal,
            // nothing changes.
            if (gained == previous.isFocused) return@let
            if (gained) {
                // The visit fills ref.element; if it finds nothing, the field becomes null and no
                // handle is activated.
                val ref = Ref.ObjectRef<ActiveHandle>()
                ViewUtils.visitFocusTarget(node, FaceVerifyAction(ref, node, 0))
                node.focusedRequester = ref.element?.also { it.activate() }
            } else {
                node.focusedRequester?.deactivate()
                node.focusedRequester = null
            }
        }
        1 -> (receiver as TextFieldController).let { node ->
            val previous = firstArg as FocusState
            val current = secondArg as FocusState
            if (!node.enabled) return@let
            val gained = current.isFocused
            if (gained == previous.isFocused) return@let
            node.onFocusChanged?.invoke(gained)
            if (gained) {
                // UNDISPATCHED runs the coroutine body at once on the current thread until its
                // first suspension, before the handle is set up.
                CoroutineLauncher.launch(node.coroutineScope(), start = CoroutineStart.UNDISPATCHED, block = BiddingCoroutine(node, null, 10))
                val ref = Ref.ObjectRef<ActiveHandle>()
                ViewUtils.visitFocusTarget(node, FaceVerifyAction(ref, node, 2))
                node.handle = ref.element?.also { it.activate() }
                val request = node.request
                // On gaining focus the request is updated only if one exists and is active; on
                // losing focus it is updated unconditionally.
                if (request != null && request.state().isActive) {
                    node.updateRequest()
                }
            } else {
                node.handle?.deactivate()
                node.handle = null
                node.updateRequest()
            }
            DpUtils.refreshFocus(node)
            val owner = node.flowOwner
            if (owner != null) {
                val modifier = node.modifier
                // Any earlier modifier is dispatched wrapped and cleared first, then a fresh
                // Modifier is dispatched and remembered; with no owner, none of this runs.
                if (gained) {
                    if (modifier != null) {
                        node.dispatchModifier(owner, ModifierWrapper(modifier))
                        node.modifier = null
                    }
                    val focusedModifier = Modifier()
                    node.dispatchModifier(owner, focusedModifier)
                    node.modifier = focusedModifier
                } else if (modifier != null) {
                    node.dispatchModifier(owner, ModifierWrapper(modifier))
                    node.modifier = null
                }
            }
        }
        2 -> (receiver as ElementOptionalHolder).let { node ->
            val descriptor = firstArg as SerialDescriptor
            val index = (secondArg as Number).toInt()
            // True only for a required element whose type is nullable; the same value is also
            // written to isOptional.
            !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
        }.also { result ->
            (receiver as ElementOptionalHolder).isOptional = result
        }
        3 -> {
            val error = firstArg as Throwable?
            val message = secondArg as () -> String
            val node = receiver as LoggerWrapper
            // The message lambda is evaluated only when Error is enabled, so building the text
            // costs nothing otherwise.
            if (node.isEnabled(LogLevel.Error)) {
                val sink = node.logger as LogSink
                if (error != null) {
                    sink.error(message(), error)
                } else {
                    sink.error(message())
                }
            }
            Unit
        }
        4 -> {
            val error = firstArg as Throwable?
            val message = secondArg as () -> String
            val node = receiver as LoggerWrapper
            if (node.isEnabled(LogLevel.Warning)) {
                val sink = node.logger as LogSink
                if (error != null) {
                    sink.warn(message(), error)
                } else {
                    sink.warn(message())
                }
            }
            Unit
        }
        5 -> {
            val error = firstArg as Throwable?
            val message = secondArg as () -> String
            val node = receiver as LoggerWrapper
            // Same lazy pattern gated on Info; with a cause, infoWithCause is used instead of
            // info.
            if (node.isEnabled(LogLevel.Info)) {
                val sink = node.logger as LogSink
                if (error != null) {
                    sink.infoWithCause(message(), error)
                } else {
                    sink.info(message())
                }
            }
            Unit
        }
        6 -> {
            (receiver as LoggerWrapper).logDebugLazy(firstArg as Throwable?, secondArg as () -> String)
        }
        else -> (receiver as LoggerWrapper).logVerboseLazy(firstArg as Throwable?, secondArg as () -> String)
    }
}
