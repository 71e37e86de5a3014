/*
 * Publishes FlowEvent values through a shared flow, created with a buffer setting of 16 and the
 * DROP_OLDEST policy, by either suspending or non-suspending emit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowOwner {
   public final EventSharedFlow events = SharedFlows.create(0, 16, OverflowPolicy.DROP_OLDEST, 1);

   /**
    * Follows the coroutine convention: returns COROUTINE_SUSPENDED if emit suspended, otherwise
    * Unit.
    */
   public final Object emitEvent(FlowEvent event, Continuation continuation) {
      Object emitted = this.events.emit(event, continuation);
      Object result;
      if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = emitted;
      } else {
         result = Unit.INSTANCE;
      }

      return result;
   }

   /**
    * Does not suspend, and the tryEmit result is not passed back.
    */
   public final void tryEmitEvent(FlowEvent event) {
      this.events.tryEmit(event);
   }
}
