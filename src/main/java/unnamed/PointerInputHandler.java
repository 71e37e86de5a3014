/*
 * Runs pointer input for a node: it wraps an event block built around the delegate in a block
 * bound to the caller's coroutine context, then awaits it in the pointer scope. The call returns
 * the coroutine-suspended marker while the await is suspended, and the fixed Unit value otherwise.
 * The scope must be a PointerInputNode, or the cast fails.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerInputHandler implements PointerInputEventHandler {
   public final PointerNode delegate;

   public PointerInputHandler(PointerNode delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      PointerEventBlock block = new PointerEventBlock(this.delegate, null);
      CoroutineContext context = continuation.getContext();
      ContextBlock wrapped = new ContextBlock(context, block, null, (byte)0);
      Object result = ((PointerInputNode)scope).awaitEventScope(wrapped, continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != suspended) {
         result = Unit.a;
      }

      if (result == suspended) {
         return result;
      }

      return Unit.a;
   }
}
